/*
 * Gives Dagger a way to build GetPlayerReceivedBuyAndTelnoNixUseCase from the current-league-id
 * use case, the player market and loan offer repositories, and MarketOperationsUtils. create() and
 * the constructor only store the providers. The dependencies are pulled on each get() and passed
 * through newInstance, which callers can also use directly with objects they already hold.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import loanoffer.LoanOfferRepository;

import app.market.PlayerMarketRepository;

import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueIdUseCase;
import com.zenvivex.laligafantasy.business.utils.MarketOperationsUtils;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Builds GetPlayerReceivedBuyAndTelnoNixUseCase from four providers. Each get() call produces a
 * new use case instance.
 */
public final class GetPlayerReceivedBuyAndTelnoNixUseCase_Factory implements Factory<GetPlayerReceivedBuyAndTelnoNixUseCase> {
  private final Provider<GetCurrentLeagueIdUseCase> getCurrentLeagueIdUseCaseProvider;

  /**
   * Yields a PlayerMarketRepository; the generic parameter, not the shorter field name, decides
   * what it returns.
   */
  private final Provider<PlayerMarketRepository> marketRepositoryProvider;

  /**
   * Yields a LoanOfferRepository, which becomes the use case's third constructor argument.
   */
  private final Provider<LoanOfferRepository> loansRepositoryProvider;

  private final Provider<MarketOperationsUtils> marketOperationsUtilsProvider;

  public GetPlayerReceivedBuyAndTelnoNixUseCase_Factory(
      Provider<GetCurrentLeagueIdUseCase> getCurrentLeagueIdUseCaseProvider,
      Provider<PlayerMarketRepository> marketRepositoryProvider,
      Provider<LoanOfferRepository> loansRepositoryProvider,
      Provider<MarketOperationsUtils> marketOperationsUtilsProvider) {
    this.getCurrentLeagueIdUseCaseProvider = getCurrentLeagueIdUseCaseProvider;
    this.marketRepositoryProvider = marketRepositoryProvider;
    this.loansRepositoryProvider = loansRepositoryProvider;
    this.marketOperationsUtilsProvider = marketOperationsUtilsProvider;
  }

  @Override
  public GetPlayerReceivedBuyAndTelnoNixUseCase get() {
    // The four providers are queried in declaration order, one get() each per call. All four types
    // differ, so passing them to newInstance in the wrong order fails to compile rather than
    // mixing up dependencies.
    return newInstance(getCurrentLeagueIdUseCaseProvider.get(), marketRepositoryProvider.get(), loansRepositoryProvider.get(), marketOperationsUtilsProvider.get());
  }

  public static GetPlayerReceivedBuyAndTelnoNixUseCase_Factory create(
      Provider<GetCurrentLeagueIdUseCase> getCurrentLeagueIdUseCaseProvider,
      Provider<PlayerMarketRepository> marketRepositoryProvider,
      Provider<LoanOfferRepository> loansRepositoryProvider,
      Provider<MarketOperationsUtils> marketOperationsUtilsProvider) {
    return new GetPlayerReceivedBuyAndTelnoNixUseCase_Factory(getCurrentLeagueIdUseCaseProvider, marketRepositoryProvider, loansRepositoryProvider, marketOperationsUtilsProvider);
  }

  public static GetPlayerReceivedBuyAndTelnoNixUseCase newInstance(
      GetCurrentLeagueIdUseCase getCurrentLeagueIdUseCase, PlayerMarketRepository marketRepository,
      LoanOfferRepository loansRepository, MarketOperationsUtils marketOperationsUtils) {
    return new GetPlayerReceivedBuyAndTelnoNixUseCase(getCurrentLeagueIdUseCase, marketRepository, loansRepository, marketOperationsUtils);
  }
}
