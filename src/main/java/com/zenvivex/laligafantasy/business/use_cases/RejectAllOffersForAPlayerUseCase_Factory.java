/*
 * Supplies RejectAllOffersForAPlayerUseCase objects to a Dagger object graph. It keeps three
 * providers, and get() resolves the market repository, the current-league-id use case and the
 * market-operations helper in that order. It then passes them to newInstance(), which calls the
 * use case constructor. create() is a static way to build the factory from the same providers.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import app.market.PlayerMarketRepository;

import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueIdUseCase;
import com.zenvivex.laligafantasy.business.utils.MarketOperationsUtils;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class RejectAllOffersForAPlayerUseCase_Factory implements Factory<RejectAllOffersForAPlayerUseCase> {
  private final Provider<PlayerMarketRepository> marketRepositoryProvider;

  /**
   * This factory depends on GetCurrentLeagueIdUseCase rather than GetCurrentLeagueUseCase, which
   * the put-on-sale and remove-from-sale factories take. The field type determines which binding
   * is supplied.
   */
  private final Provider<GetCurrentLeagueIdUseCase> getCurrentLeagueIdUseCaseProvider;

  private final Provider<MarketOperationsUtils> marketOperationsUtilsProvider;

  public RejectAllOffersForAPlayerUseCase_Factory(
      Provider<PlayerMarketRepository> marketRepositoryProvider,
      Provider<GetCurrentLeagueIdUseCase> getCurrentLeagueIdUseCaseProvider,
      Provider<MarketOperationsUtils> marketOperationsUtilsProvider) {
    this.marketRepositoryProvider = marketRepositoryProvider;
    this.getCurrentLeagueIdUseCaseProvider = getCurrentLeagueIdUseCaseProvider;
    this.marketOperationsUtilsProvider = marketOperationsUtilsProvider;
  }

  @Override
  public RejectAllOffersForAPlayerUseCase get() {
    // Queries each provider once per call and returns a new instance. A provider that throws stops
    // the call before any use case exists.
    return newInstance(marketRepositoryProvider.get(), getCurrentLeagueIdUseCaseProvider.get(), marketOperationsUtilsProvider.get());
  }

  public static RejectAllOffersForAPlayerUseCase_Factory create(
      Provider<PlayerMarketRepository> marketRepositoryProvider,
      Provider<GetCurrentLeagueIdUseCase> getCurrentLeagueIdUseCaseProvider,
      Provider<MarketOperationsUtils> marketOperationsUtilsProvider) {
    // Static counterpart of the constructor, with the providers in the same order.
    return new RejectAllOffersForAPlayerUseCase_Factory(marketRepositoryProvider, getCurrentLeagueIdUseCaseProvider, marketOperationsUtilsProvider);
  }

  public static RejectAllOffersForAPlayerUseCase newInstance(
      PlayerMarketRepository marketRepository,
      GetCurrentLeagueIdUseCase getCurrentLeagueIdUseCase,
      MarketOperationsUtils marketOperationsUtils) {
    // The argument order follows the use case constructor and is the one get() relies on.
    return new RejectAllOffersForAPlayerUseCase(marketRepository, getCurrentLeagueIdUseCase, marketOperationsUtils);
  }
}
