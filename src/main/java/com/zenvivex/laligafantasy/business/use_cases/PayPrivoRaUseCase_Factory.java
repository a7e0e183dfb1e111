/*
 * Supplies PayPrivoRaUseCase objects to a Dagger object graph from four providers. get() resolves
 * the PrivoRaRepository, current-league, market-operations and players providers in that order and
 * hands the four values to newInstance(), which calls the use case constructor. The factory keeps
 * no state beyond the provider references its constructor sets once.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase;
import com.zenvivex.laligafantasy.business.utils.MarketOperationsUtils;
import com.zenvivex.laligafantasy.business.utils.PlayersUtils;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.market.buyout.PrivoRaRepository;

/**
 * Builds PayPrivoRaUseCase. Unlike the direct-offer factory, its first dependency is
 * PrivoRaRepository rather than PlayerMarketRepository.
 */
public final class PayPrivoRaUseCase_Factory implements Factory<PayPrivoRaUseCase> {
  private final Provider<PrivoRaRepository> privoRaRepositoryProvider;

  private final Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider;

  private final Provider<MarketOperationsUtils> marketOperationsUtilsProvider;

  private final Provider<PlayersUtils> playersUtilsProvider;

  /**
   * Stores the four providers without checking them for null or calling them, so a missing binding
   * only shows up when get() is called.
   */
  public PayPrivoRaUseCase_Factory(
      Provider<PrivoRaRepository> privoRaRepositoryProvider,
      Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider,
      Provider<MarketOperationsUtils> marketOperationsUtilsProvider,
      Provider<PlayersUtils> playersUtilsProvider) {
    this.privoRaRepositoryProvider = privoRaRepositoryProvider;
    this.getCurrentLeagueUseCaseProvider = getCurrentLeagueUseCaseProvider;
    this.marketOperationsUtilsProvider = marketOperationsUtilsProvider;
    this.playersUtilsProvider = playersUtilsProvider;
  }

  @Override
  public PayPrivoRaUseCase get() {
    // Returns a new PayPrivoRaUseCase on each call, since newInstance uses new. The providers
    // decide whether the dependencies passed in are fresh or reused.
    return newInstance(privoRaRepositoryProvider.get(), getCurrentLeagueUseCaseProvider.get(), marketOperationsUtilsProvider.get(), playersUtilsProvider.get());
  }

  /**
   * Static counterpart to the public constructor, taking the same four providers in the same
   * order.
   */
  public static PayPrivoRaUseCase_Factory create(
      Provider<PrivoRaRepository> privoRaRepositoryProvider,
      Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider,
      Provider<MarketOperationsUtils> marketOperationsUtilsProvider,
      Provider<PlayersUtils> playersUtilsProvider) {
    return new PayPrivoRaUseCase_Factory(privoRaRepositoryProvider, getCurrentLeagueUseCaseProvider, marketOperationsUtilsProvider, playersUtilsProvider);
  }

  /**
   * Takes already resolved dependencies, so code outside the graph can build the use case
   * directly. The argument order follows the PayPrivoRaUseCase constructor.
   */
  public static PayPrivoRaUseCase newInstance(
      PrivoRaRepository privoRaRepository,
      GetCurrentLeagueUseCase getCurrentLeagueUseCase,
      MarketOperationsUtils marketOperationsUtils, PlayersUtils playersUtils) {
    return new PayPrivoRaUseCase(privoRaRepository, getCurrentLeagueUseCase, marketOperationsUtils, playersUtils);
  }
}
