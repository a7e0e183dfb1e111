/*
 * Supplies RemoveAPlayerFromSaleUseCase objects to a Dagger object graph. Three providers are
 * kept, and get() resolves the market repository, the current-league use case and the
 * market-operations helper in that order. It passes them to newInstance(), which calls the use
 * case constructor. The dependency set matches the put-on-sale factory's.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import app.market.PlayerMarketRepository;

import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase;
import com.zenvivex.laligafantasy.business.utils.MarketOperationsUtils;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class RemoveAPlayerFromSaleUseCase_Factory implements Factory<RemoveAPlayerFromSaleUseCase> {
  /**
   * Holds a provider rather than a repository, so each get() asks for the repository again at call
   * time.
   */
  private final Provider<PlayerMarketRepository> marketRepositoryProvider;

  private final Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider;

  private final Provider<MarketOperationsUtils> marketOperationsUtilsProvider;

  public RemoveAPlayerFromSaleUseCase_Factory(
      Provider<PlayerMarketRepository> marketRepositoryProvider,
      Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider,
      Provider<MarketOperationsUtils> marketOperationsUtilsProvider) {
    this.marketRepositoryProvider = marketRepositoryProvider;
    this.getCurrentLeagueUseCaseProvider = getCurrentLeagueUseCaseProvider;
    this.marketOperationsUtilsProvider = marketOperationsUtilsProvider;
  }

  @Override
  public RemoveAPlayerFromSaleUseCase get() {
    // Returns a new use case per call. If a provider throws, the remaining ones are not queried
    // and nothing is returned.
    return newInstance(marketRepositoryProvider.get(), getCurrentLeagueUseCaseProvider.get(), marketOperationsUtilsProvider.get());
  }

  /**
   * Static form of the constructor, taking the three providers in the same order.
   */
  public static RemoveAPlayerFromSaleUseCase_Factory create(
      Provider<PlayerMarketRepository> marketRepositoryProvider,
      Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider,
      Provider<MarketOperationsUtils> marketOperationsUtilsProvider) {
    return new RemoveAPlayerFromSaleUseCase_Factory(marketRepositoryProvider, getCurrentLeagueUseCaseProvider, marketOperationsUtilsProvider);
  }

  /**
   * Lets a caller build the use case directly when all three dependencies are already available.
   */
  public static RemoveAPlayerFromSaleUseCase newInstance(PlayerMarketRepository marketRepository,
      GetCurrentLeagueUseCase getCurrentLeagueUseCase, MarketOperationsUtils marketOperationsUtils) {
    return new RemoveAPlayerFromSaleUseCase(marketRepository, getCurrentLeagueUseCase, marketOperationsUtils);
  }
}
