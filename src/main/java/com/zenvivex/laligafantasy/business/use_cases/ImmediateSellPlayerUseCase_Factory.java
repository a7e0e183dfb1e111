/*
 * Assembles ImmediateSellPlayerUseCase for Dagger from four providers: the current league id use
 * case, the player market repository, the market operation utilities and
 * GetAPlayerFromMyTeamWithMarketDataUseCase. The constructor and create() just keep the providers,
 * so building the factory calls none of them. Each get() resolves all four in field order and
 * passes them to newInstance(). Because the arguments are positional, newInstance() must keep its
 * parameter order aligned with the ImmediateSellPlayerUseCase constructor.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import app.market.PlayerMarketRepository;

import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueIdUseCase;
import com.zenvivex.laligafantasy.business.utils.MarketOperationsUtils;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ImmediateSellPlayerUseCase_Factory implements Factory<ImmediateSellPlayerUseCase> {
  private final Provider<GetCurrentLeagueIdUseCase> getCurrentLeagueIdUseCaseProvider;

  private final Provider<PlayerMarketRepository> marketRepositoryProvider;

  private final Provider<MarketOperationsUtils> marketOperationsUtilsProvider;

  /**
   * This type is in the same package, so it needs no import; this factory only forwards whatever
   * its provider returns.
   */
  private final Provider<GetAPlayerFromMyTeamWithMarketDataUseCase> getAPlayerFromMyTeamWithMarketDataUseCaseProvider;

  public ImmediateSellPlayerUseCase_Factory(
      Provider<GetCurrentLeagueIdUseCase> getCurrentLeagueIdUseCaseProvider,
      Provider<PlayerMarketRepository> marketRepositoryProvider,
      Provider<MarketOperationsUtils> marketOperationsUtilsProvider,
      Provider<GetAPlayerFromMyTeamWithMarketDataUseCase> getAPlayerFromMyTeamWithMarketDataUseCaseProvider) {
    this.getCurrentLeagueIdUseCaseProvider = getCurrentLeagueIdUseCaseProvider;
    this.marketRepositoryProvider = marketRepositoryProvider;
    this.marketOperationsUtilsProvider = marketOperationsUtilsProvider;
    this.getAPlayerFromMyTeamWithMarketDataUseCaseProvider = getAPlayerFromMyTeamWithMarketDataUseCaseProvider;
  }

  @Override
  public ImmediateSellPlayerUseCase get() {
    // If any of the four providers throws, the providers after it are not called and no use case
    // is built.
    return newInstance(getCurrentLeagueIdUseCaseProvider.get(), marketRepositoryProvider.get(), marketOperationsUtilsProvider.get(), getAPlayerFromMyTeamWithMarketDataUseCaseProvider.get());
  }

  public static ImmediateSellPlayerUseCase_Factory create(
      Provider<GetCurrentLeagueIdUseCase> getCurrentLeagueIdUseCaseProvider,
      Provider<PlayerMarketRepository> marketRepositoryProvider,
      Provider<MarketOperationsUtils> marketOperationsUtilsProvider,
      Provider<GetAPlayerFromMyTeamWithMarketDataUseCase> getAPlayerFromMyTeamWithMarketDataUseCaseProvider) {
    return new ImmediateSellPlayerUseCase_Factory(getCurrentLeagueIdUseCaseProvider, marketRepositoryProvider, marketOperationsUtilsProvider, getAPlayerFromMyTeamWithMarketDataUseCaseProvider);
  }

  /**
   * Static path for callers that already hold all four dependencies; it bypasses the providers
   * entirely.
   */
  public static ImmediateSellPlayerUseCase newInstance(
      GetCurrentLeagueIdUseCase getCurrentLeagueIdUseCase, PlayerMarketRepository marketRepository,
      MarketOperationsUtils marketOperationsUtils,
      GetAPlayerFromMyTeamWithMarketDataUseCase getAPlayerFromMyTeamWithMarketDataUseCase) {
    return new ImmediateSellPlayerUseCase(getCurrentLeagueIdUseCase, marketRepository, marketOperationsUtils, getAPlayerFromMyTeamWithMarketDataUseCase);
  }
}
