/*
 * Builds EditABuyOfferUseCase objects for Dagger. The public constructor and create only store
 * four providers. Each get() call pulls one value from each provider and passes the four, in a
 * fixed order, to newInstance, which calls the use-case constructor. Nothing is cached, so two
 * get() calls give two distinct use cases. newInstance can also be called directly with ready
 * objects, which skips the providers.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import app.market.PlayerMarketRepository;

import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase;
import com.zenvivex.laligafantasy.business.utils.MarketOperationsUtils;
import com.zenvivex.laligafantasy.business.utils.PlayersUtils;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class EditABuyOfferUseCase_Factory implements Factory<EditABuyOfferUseCase> {
  private final Provider<PlayerMarketRepository> marketRepositoryProvider;

  private final Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider;

  private final Provider<MarketOperationsUtils> marketOperationsUtilsProvider;

  private final Provider<PlayersUtils> playersUtilsProvider;

  public EditABuyOfferUseCase_Factory(Provider<PlayerMarketRepository> marketRepositoryProvider,
      Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider,
      Provider<MarketOperationsUtils> marketOperationsUtilsProvider,
      Provider<PlayersUtils> playersUtilsProvider) {
    this.marketRepositoryProvider = marketRepositoryProvider;
    this.getCurrentLeagueUseCaseProvider = getCurrentLeagueUseCaseProvider;
    this.marketOperationsUtilsProvider = marketOperationsUtilsProvider;
    this.playersUtilsProvider = playersUtilsProvider;
  }

  @Override
  public EditABuyOfferUseCase get() {
    // Providers are read only here, not when the factory is made, so a null or failing provider
    // shows up at the first get() rather than at construction. The arguments go to the
    // EditABuyOfferUseCase constructor by position and must stay in its order.
    return newInstance(marketRepositoryProvider.get(), getCurrentLeagueUseCaseProvider.get(), marketOperationsUtilsProvider.get(), playersUtilsProvider.get());
  }

  public static EditABuyOfferUseCase_Factory create(
      Provider<PlayerMarketRepository> marketRepositoryProvider,
      Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider,
      Provider<MarketOperationsUtils> marketOperationsUtilsProvider,
      Provider<PlayersUtils> playersUtilsProvider) {
    return new EditABuyOfferUseCase_Factory(marketRepositoryProvider, getCurrentLeagueUseCaseProvider, marketOperationsUtilsProvider, playersUtilsProvider);
  }

  public static EditABuyOfferUseCase newInstance(PlayerMarketRepository marketRepository,
      GetCurrentLeagueUseCase getCurrentLeagueUseCase,
      MarketOperationsUtils marketOperationsUtils, PlayersUtils playersUtils) {
    return new EditABuyOfferUseCase(marketRepository, getCurrentLeagueUseCase, marketOperationsUtils, playersUtils);
  }
}
