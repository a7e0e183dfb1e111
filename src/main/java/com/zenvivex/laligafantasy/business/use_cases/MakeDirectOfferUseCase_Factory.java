/*
 * Supplies MakeDirectOfferUseCase objects to a Dagger object graph. It holds four providers, one
 * for each constructor argument of the use case. get() asks each provider for a value in the order
 * market repository, current-league use case, market-operations helper and players helper, then
 * passes the values to newInstance(), which calls the use case constructor. create() is a static
 * alternative to the public constructor, and newInstance() builds the use case from values that
 * are already resolved.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import app.market.PlayerMarketRepository;

import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase;
import com.zenvivex.laligafantasy.business.utils.MarketOperationsUtils;
import com.zenvivex.laligafantasy.business.utils.PlayersUtils;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class MakeDirectOfferUseCase_Factory implements Factory<MakeDirectOfferUseCase> {
  /**
   * Providers are stored unresolved, and nothing is fetched from them until get() runs, so
   * building this factory creates none of the dependencies.
   */
  private final Provider<PlayerMarketRepository> marketRepositoryProvider;

  private final Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider;

  private final Provider<MarketOperationsUtils> marketOperationsUtilsProvider;

  private final Provider<PlayersUtils> playersUtilsProvider;

  public MakeDirectOfferUseCase_Factory(
      Provider<PlayerMarketRepository> marketRepositoryProvider,
      Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider,
      Provider<MarketOperationsUtils> marketOperationsUtilsProvider,
      Provider<PlayersUtils> playersUtilsProvider) {
    this.marketRepositoryProvider = marketRepositoryProvider;
    this.getCurrentLeagueUseCaseProvider = getCurrentLeagueUseCaseProvider;
    this.marketOperationsUtilsProvider = marketOperationsUtilsProvider;
    this.playersUtilsProvider = playersUtilsProvider;
  }

  @Override
  public MakeDirectOfferUseCase get() {
    // Java evaluates arguments left to right, so the providers are queried in this order, and each
    // call builds a new MakeDirectOfferUseCase. A null provider fails here with a
    // NullPointerException, not in the constructor.
    return newInstance(marketRepositoryProvider.get(), getCurrentLeagueUseCaseProvider.get(), marketOperationsUtilsProvider.get(), playersUtilsProvider.get());
  }

  public static MakeDirectOfferUseCase_Factory create(
      Provider<PlayerMarketRepository> marketRepositoryProvider,
      Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider,
      Provider<MarketOperationsUtils> marketOperationsUtilsProvider,
      Provider<PlayersUtils> playersUtilsProvider) {
    return new MakeDirectOfferUseCase_Factory(marketRepositoryProvider, getCurrentLeagueUseCaseProvider, marketOperationsUtilsProvider, playersUtilsProvider);
  }

  /**
   * The parameter order must match the MakeDirectOfferUseCase constructor, because both get() and
   * outside callers go through this method.
   */
  public static MakeDirectOfferUseCase newInstance(PlayerMarketRepository marketRepository,
      GetCurrentLeagueUseCase getCurrentLeagueUseCase,
      MarketOperationsUtils marketOperationsUtils, PlayersUtils playersUtils) {
    return new MakeDirectOfferUseCase(marketRepository, getCurrentLeagueUseCase, marketOperationsUtils, playersUtils);
  }
}
