/*
 * Supplies MakeBidUseCase objects to Dagger from three stored Providers: the player market
 * repository, GetCurrentLeagueIdUseCase and MarketOperationsUtils. Each get() draws one value from
 * every provider and passes them in that order through newInstance to the constructor, building a
 * new use case per call. Unlike the offer factories, it takes no PlayersUtils.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import app.market.PlayerMarketRepository;

import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueIdUseCase;
import com.zenvivex.laligafantasy.business.utils.MarketOperationsUtils;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class MakeBidUseCase_Factory implements Factory<MakeBidUseCase> {
  private final Provider<PlayerMarketRepository> marketRepositoryProvider;

  /**
   * GetCurrentLeagueIdUseCase is used here, like the loan factory, rather than the
   * GetCurrentLeagueUseCase of the buy-offer factory.
   */
  private final Provider<GetCurrentLeagueIdUseCase> getCurrentLeagueIdUseCaseProvider;

  private final Provider<MarketOperationsUtils> marketOperationsUtilsProvider;

  public MakeBidUseCase_Factory(Provider<PlayerMarketRepository> marketRepositoryProvider,
      Provider<GetCurrentLeagueIdUseCase> getCurrentLeagueIdUseCaseProvider,
      Provider<MarketOperationsUtils> marketOperationsUtilsProvider) {
    this.marketRepositoryProvider = marketRepositoryProvider;
    this.getCurrentLeagueIdUseCaseProvider = getCurrentLeagueIdUseCaseProvider;
    this.marketOperationsUtilsProvider = marketOperationsUtilsProvider;
  }

  @Override
  public MakeBidUseCase get() {
    // The three provider lookups run left to right on every call.
    return newInstance(marketRepositoryProvider.get(), getCurrentLeagueIdUseCaseProvider.get(), marketOperationsUtilsProvider.get());
  }

  public static MakeBidUseCase_Factory create(Provider<PlayerMarketRepository> marketRepositoryProvider,
      Provider<GetCurrentLeagueIdUseCase> getCurrentLeagueIdUseCaseProvider,
      Provider<MarketOperationsUtils> marketOperationsUtilsProvider) {
    return new MakeBidUseCase_Factory(marketRepositoryProvider, getCurrentLeagueIdUseCaseProvider, marketOperationsUtilsProvider);
  }

  /**
   * The gcliuc argument carries the GetCurrentLeagueIdUseCase instance; newInstance can be used
   * without Providers.
   */
  public static MakeBidUseCase newInstance(PlayerMarketRepository marketRepository,
      GetCurrentLeagueIdUseCase gcliuc, MarketOperationsUtils marketOperationsUtils) {
    return new MakeBidUseCase(marketRepository, gcliuc, marketOperationsUtils);
  }
}
