/*
 * Supplies CancelBidUseCase objects from three providers: the player market repository, the
 * current league id use case and the market operations helper. get() resolves them in that order
 * and passes them through newInstance to the use case constructor, creating a new use case on
 * every call.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import app.market.PlayerMarketRepository;

import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueIdUseCase;
import com.zenvivex.laligafantasy.business.utils.MarketOperationsUtils;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class CancelBidUseCase_Factory implements Factory<CancelBidUseCase> {
  private final Provider<PlayerMarketRepository> marketRepositoryProvider;

  private final Provider<GetCurrentLeagueIdUseCase> getCurrentLeagueIdUseCaseProvider;

  private final Provider<MarketOperationsUtils> marketOperationsUtilsProvider;

  /**
   * Stores the providers without resolving them, so the dependencies are fetched once per get()
   * call.
   */
  public CancelBidUseCase_Factory(
      Provider<PlayerMarketRepository> marketRepositoryProvider,
      Provider<GetCurrentLeagueIdUseCase> getCurrentLeagueIdUseCaseProvider,
      Provider<MarketOperationsUtils> marketOperationsUtilsProvider) {
    this.marketRepositoryProvider = marketRepositoryProvider;
    this.getCurrentLeagueIdUseCaseProvider = getCurrentLeagueIdUseCaseProvider;
    this.marketOperationsUtilsProvider = marketOperationsUtilsProvider;
  }

  public static CancelBidUseCase_Factory create(
      Provider<PlayerMarketRepository> marketRepositoryProvider,
      Provider<GetCurrentLeagueIdUseCase> getCurrentLeagueIdUseCaseProvider,
      Provider<MarketOperationsUtils> marketOperationsUtilsProvider) {
    return new CancelBidUseCase_Factory(
        marketRepositoryProvider,
        getCurrentLeagueIdUseCaseProvider,
        marketOperationsUtilsProvider);
  }

  /**
   * Lets callers build the use case from objects they already hold; the argument order matches the
   * constructor.
   */
  public static CancelBidUseCase newInstance(
      PlayerMarketRepository marketRepository,
      GetCurrentLeagueIdUseCase getCurrentLeagueIdUseCase,
      MarketOperationsUtils marketOperationsUtils) {
    return new CancelBidUseCase(
        marketRepository,
        getCurrentLeagueIdUseCase,
        marketOperationsUtils);
  }

  @Override
  public CancelBidUseCase get() {
    // A null provider field fails here with NullPointerException, not when the factory is
    // constructed.
    return newInstance(
        marketRepositoryProvider.get(),
        getCurrentLeagueIdUseCaseProvider.get(),
        marketOperationsUtilsProvider.get());
  }
}
