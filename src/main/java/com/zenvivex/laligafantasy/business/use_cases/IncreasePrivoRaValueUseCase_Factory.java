/*
 * Builds IncreasePrivoRaValueUseCase for Dagger from three providers: the PrivoRa repository, the
 * current league use case and the market operation utilities. Nothing is resolved when the factory
 * is created. Each get() pulls one value from every provider in field order and passes them to
 * newInstance(), which calls the use case constructor in the same positional order.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase;
import com.zenvivex.laligafantasy.business.utils.MarketOperationsUtils;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.market.buyout.PrivoRaRepository;

/**
 * Unlike GetUpdatedPrivoRaValueForPlayerUseCase_Factory, this takes GetCurrentLeagueUseCase
 * instead of the league-id use case, and adds market utilities.
 */
public final class IncreasePrivoRaValueUseCase_Factory implements Factory<IncreasePrivoRaValueUseCase> {
  private final Provider<PrivoRaRepository> privoRaRepositoryProvider;

  private final Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider;

  /**
   * MarketOperationsUtils is also injected into ImmediateSellPlayerUseCase; each factory asks its
   * own provider, so whether both get one shared instance depends on what those providers return.
   */
  private final Provider<MarketOperationsUtils> marketOperationsUtilsProvider;

  public IncreasePrivoRaValueUseCase_Factory(
      Provider<PrivoRaRepository> privoRaRepositoryProvider,
      Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider,
      Provider<MarketOperationsUtils> marketOperationsUtilsProvider) {
    this.privoRaRepositoryProvider = privoRaRepositoryProvider;
    this.getCurrentLeagueUseCaseProvider = getCurrentLeagueUseCaseProvider;
    this.marketOperationsUtilsProvider = marketOperationsUtilsProvider;
  }

  @Override
  public IncreasePrivoRaValueUseCase get() {
    return newInstance(privoRaRepositoryProvider.get(), getCurrentLeagueUseCaseProvider.get(), marketOperationsUtilsProvider.get());
  }

  public static IncreasePrivoRaValueUseCase_Factory create(
      Provider<PrivoRaRepository> privoRaRepositoryProvider,
      Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider,
      Provider<MarketOperationsUtils> marketOperationsUtilsProvider) {
    return new IncreasePrivoRaValueUseCase_Factory(privoRaRepositoryProvider, getCurrentLeagueUseCaseProvider, marketOperationsUtilsProvider);
  }

  /**
   * Static path that bypasses all providers, for callers that already hold the three dependencies.
   */
  public static IncreasePrivoRaValueUseCase newInstance(
      PrivoRaRepository privoRaRepository,
      GetCurrentLeagueUseCase getCurrentLeagueUseCase,
      MarketOperationsUtils marketOperationsUtils) {
    return new IncreasePrivoRaValueUseCase(privoRaRepository, getCurrentLeagueUseCase, marketOperationsUtils);
  }
}
