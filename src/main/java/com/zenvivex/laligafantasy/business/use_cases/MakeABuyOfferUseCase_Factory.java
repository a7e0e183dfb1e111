/*
 * Supplies MakeABuyOfferUseCase objects to Dagger from four stored Providers: the player market
 * repository, GetCurrentLeagueUseCase, MarketOperationsUtils and PlayersUtils. Each get() draws
 * one value from every provider and passes them positionally through newInstance to the
 * constructor, creating a new use case per call. The parameter order here differs from
 * MakeALoanOfferUseCase_Factory, so the two factories cannot share argument lists.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import app.market.PlayerMarketRepository;

import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase;
import com.zenvivex.laligafantasy.business.utils.MarketOperationsUtils;
import com.zenvivex.laligafantasy.business.utils.PlayersUtils;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class MakeABuyOfferUseCase_Factory implements Factory<MakeABuyOfferUseCase> {
  private final Provider<PlayerMarketRepository> marketRepositoryProvider;

  /**
   * This factory injects GetCurrentLeagueUseCase, whereas the loan and bid factories inject
   * GetCurrentLeagueIdUseCase; these are different types with separate bindings.
   */
  private final Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider;

  /**
   * The utility classes are also obtained from providers, so Dagger must know how to build them.
   */
  private final Provider<MarketOperationsUtils> marketOperationsUtilsProvider;

  private final Provider<PlayersUtils> playersUtilsProvider;

  public MakeABuyOfferUseCase_Factory(Provider<PlayerMarketRepository> marketRepositoryProvider,
      Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider,
      Provider<MarketOperationsUtils> marketOperationsUtilsProvider,
      Provider<PlayersUtils> playersUtilsProvider) {
    this.marketRepositoryProvider = marketRepositoryProvider;
    this.getCurrentLeagueUseCaseProvider = getCurrentLeagueUseCaseProvider;
    this.marketOperationsUtilsProvider = marketOperationsUtilsProvider;
    this.playersUtilsProvider = playersUtilsProvider;
  }

  @Override
  public MakeABuyOfferUseCase get() {
    // The four lookups happen left to right on every call, in the order market repository, current
    // league use case, market utils, players utils.
    return newInstance(marketRepositoryProvider.get(), getCurrentLeagueUseCaseProvider.get(), marketOperationsUtilsProvider.get(), playersUtilsProvider.get());
  }

  public static MakeABuyOfferUseCase_Factory create(
      Provider<PlayerMarketRepository> marketRepositoryProvider,
      Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider,
      Provider<MarketOperationsUtils> marketOperationsUtilsProvider,
      Provider<PlayersUtils> playersUtilsProvider) {
    return new MakeABuyOfferUseCase_Factory(marketRepositoryProvider, getCurrentLeagueUseCaseProvider, marketOperationsUtilsProvider, playersUtilsProvider);
  }

  /**
   * The gcluc argument carries the GetCurrentLeagueUseCase; all four values go to the constructor
   * in the order listed.
   */
  public static MakeABuyOfferUseCase newInstance(PlayerMarketRepository marketRepository,
      GetCurrentLeagueUseCase gcluc, MarketOperationsUtils marketOperationsUtils,
      PlayersUtils playersUtils) {
    return new MakeABuyOfferUseCase(marketRepository, gcluc, marketOperationsUtils, playersUtils);
  }
}
