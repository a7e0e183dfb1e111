/*
 * Supplies PutAPlayerOnSaleUseCase objects to a Dagger object graph. It keeps three providers, and
 * get() resolves the market repository, the current-league use case and the market-operations
 * helper in that order. It then passes them to newInstance(), which calls the use case
 * constructor. Unlike the direct-offer factory, there is no players helper among the dependencies.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import app.market.PlayerMarketRepository;

import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase;
import com.zenvivex.laligafantasy.business.utils.MarketOperationsUtils;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PutAPlayerOnSaleUseCase_Factory implements Factory<PutAPlayerOnSaleUseCase> {
  private final Provider<PlayerMarketRepository> marketRepositoryProvider;

  private final Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider;

  private final Provider<MarketOperationsUtils> marketOperationsUtilsProvider;

  public PutAPlayerOnSaleUseCase_Factory(
      Provider<PlayerMarketRepository> marketRepositoryProvider,
      Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider,
      Provider<MarketOperationsUtils> marketOperationsUtilsProvider) {
    this.marketRepositoryProvider = marketRepositoryProvider;
    this.getCurrentLeagueUseCaseProvider = getCurrentLeagueUseCaseProvider;
    this.marketOperationsUtilsProvider = marketOperationsUtilsProvider;
  }

  @Override
  public PutAPlayerOnSaleUseCase get() {
    // Each call queries all three providers and creates a new use case. If any provider throws,
    // the later providers are not asked and no instance is built.
    return newInstance(marketRepositoryProvider.get(), getCurrentLeagueUseCaseProvider.get(), marketOperationsUtilsProvider.get());
  }

  /**
   * Does the same as the public constructor, through a static method that takes the same three
   * providers.
   */
  public static PutAPlayerOnSaleUseCase_Factory create(
      Provider<PlayerMarketRepository> marketRepositoryProvider,
      Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider,
      Provider<MarketOperationsUtils> marketOperationsUtilsProvider) {
    return new PutAPlayerOnSaleUseCase_Factory(marketRepositoryProvider, getCurrentLeagueUseCaseProvider, marketOperationsUtilsProvider);
  }

  /**
   * Builds the use case directly from resolved values and bypasses the providers entirely. The
   * argument order must match the PutAPlayerOnSaleUseCase constructor.
   */
  public static PutAPlayerOnSaleUseCase newInstance(PlayerMarketRepository marketRepository,
      GetCurrentLeagueUseCase getCurrentLeagueUseCase, MarketOperationsUtils marketOperationsUtils) {
    return new PutAPlayerOnSaleUseCase(marketRepository, getCurrentLeagueUseCase, marketOperationsUtils);
  }
}
