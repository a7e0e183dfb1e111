/*
 * Supplies CancelABuyOfferUseCase objects from four providers: the player market repository, the
 * current league use case, the market operations helper and the players helper. The providers stay
 * unresolved until get(), which fetches each one and hands them to newInstance. newInstance passes
 * them on to the use case constructor unchanged. Every get() call creates a new use case.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import app.market.PlayerMarketRepository;

import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase;
import com.zenvivex.laligafantasy.business.utils.MarketOperationsUtils;
import com.zenvivex.laligafantasy.business.utils.PlayersUtils;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class CancelABuyOfferUseCase_Factory implements Factory<CancelABuyOfferUseCase> {
  private final Provider<PlayerMarketRepository> marketRepositoryProvider;

  private final Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider;

  private final Provider<MarketOperationsUtils> marketOperationsUtilsProvider;

  private final Provider<PlayersUtils> playersUtilsProvider;

  /**
   * Only assigns fields; the providers are neither invoked nor checked for null here.
   */
  public CancelABuyOfferUseCase_Factory(
      Provider<PlayerMarketRepository> marketRepositoryProvider,
      Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider,
      Provider<MarketOperationsUtils> marketOperationsUtilsProvider,
      Provider<PlayersUtils> playersUtilsProvider) {
    this.marketRepositoryProvider = marketRepositoryProvider;
    this.getCurrentLeagueUseCaseProvider = getCurrentLeagueUseCaseProvider;
    this.marketOperationsUtilsProvider = marketOperationsUtilsProvider;
    this.playersUtilsProvider = playersUtilsProvider;
  }

  /**
   * Equivalent to calling the constructor with the same four providers.
   */
  public static CancelABuyOfferUseCase_Factory create(
      Provider<PlayerMarketRepository> marketRepositoryProvider,
      Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider,
      Provider<MarketOperationsUtils> marketOperationsUtilsProvider,
      Provider<PlayersUtils> playersUtilsProvider) {
    return new CancelABuyOfferUseCase_Factory(
        marketRepositoryProvider,
        getCurrentLeagueUseCaseProvider,
        marketOperationsUtilsProvider,
        playersUtilsProvider);
  }

  /**
   * A direct construction path that needs no providers; the four arguments go to the constructor
   * in the same order.
   */
  public static CancelABuyOfferUseCase newInstance(
      PlayerMarketRepository marketRepository,
      GetCurrentLeagueUseCase getCurrentLeagueUseCase,
      MarketOperationsUtils marketOperationsUtils,
      PlayersUtils playersUtils) {
    return new CancelABuyOfferUseCase(
        marketRepository,
        getCurrentLeagueUseCase,
        marketOperationsUtils,
        playersUtils);
  }

  @Override
  public CancelABuyOfferUseCase get() {
    // The four get() calls run left to right in the order written, matching the newInstance
    // parameter list.
    return newInstance(
        marketRepositoryProvider.get(),
        getCurrentLeagueUseCaseProvider.get(),
        marketOperationsUtilsProvider.get(),
        playersUtilsProvider.get());
  }
}
