/*
 * Builds GetAPlayerFromMarketWithMarketDataUseCase objects from six providers: the player-market
 * repository, the current-league-id use case, the market utils, the server-time use case, the user
 * repository and the market-operations utils. The constructor and create only store the providers.
 * Each get() then reads all six in that order and passes them through newInstance to the use-case
 * constructor, so every call returns a new use case. The static newInstance lets callers supply
 * the six objects directly and skip the providers.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import app.user.repo.UserRepository;

import app.market.PlayerMarketRepository;

import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueIdUseCase;
import com.zenvivex.laligafantasy.business.utils.MarketOperationsUtils;
import com.zenvivex.laligafantasy.business.utils.MarketUtils;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GetAPlayerFromMarketWithMarketDataUseCase_Factory implements Factory<GetAPlayerFromMarketWithMarketDataUseCase> {
  private final Provider<PlayerMarketRepository> marketRepositoryProvider;

  private final Provider<GetCurrentLeagueIdUseCase> getCurrentLeagueIdUseCaseProvider;

  private final Provider<MarketUtils> marketUtilsProvider;

  private final Provider<GetServerTimeUseCase> getServerTimeUseCaseProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<MarketOperationsUtils> marketOperationsUtilsProvider;

  /**
   * The parameter order here is the order get() later uses. Adding or moving a dependency means
   * changing this constructor, create, newInstance and the get() call together.
   */
  public GetAPlayerFromMarketWithMarketDataUseCase_Factory(
      Provider<PlayerMarketRepository> marketRepositoryProvider,
      Provider<GetCurrentLeagueIdUseCase> getCurrentLeagueIdUseCaseProvider,
      Provider<MarketUtils> marketUtilsProvider,
      Provider<GetServerTimeUseCase> getServerTimeUseCaseProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<MarketOperationsUtils> marketOperationsUtilsProvider) {
    this.marketRepositoryProvider = marketRepositoryProvider;
    this.getCurrentLeagueIdUseCaseProvider = getCurrentLeagueIdUseCaseProvider;
    this.marketUtilsProvider = marketUtilsProvider;
    this.getServerTimeUseCaseProvider = getServerTimeUseCaseProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.marketOperationsUtilsProvider = marketOperationsUtilsProvider;
  }

  @Override
  public GetAPlayerFromMarketWithMarketDataUseCase get() {
    // Each provider's get() runs on every call, left to right. A provider that builds a new object
    // each time therefore gives this use case its own copy, and an exception from an earlier
    // provider stops the later ones from being read.
    return newInstance(marketRepositoryProvider.get(), getCurrentLeagueIdUseCaseProvider.get(), marketUtilsProvider.get(), getServerTimeUseCaseProvider.get(), userRepositoryProvider.get(), marketOperationsUtilsProvider.get());
  }

  public static GetAPlayerFromMarketWithMarketDataUseCase_Factory create(
      Provider<PlayerMarketRepository> marketRepositoryProvider,
      Provider<GetCurrentLeagueIdUseCase> getCurrentLeagueIdUseCaseProvider,
      Provider<MarketUtils> marketUtilsProvider,
      Provider<GetServerTimeUseCase> getServerTimeUseCaseProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<MarketOperationsUtils> marketOperationsUtilsProvider) {
    return new GetAPlayerFromMarketWithMarketDataUseCase_Factory(marketRepositoryProvider, getCurrentLeagueIdUseCaseProvider, marketUtilsProvider, getServerTimeUseCaseProvider, userRepositoryProvider, marketOperationsUtilsProvider);
  }

  public static GetAPlayerFromMarketWithMarketDataUseCase newInstance(
      PlayerMarketRepository marketRepository, GetCurrentLeagueIdUseCase getCurrentLeagueIdUseCase,
      MarketUtils marketUtils, GetServerTimeUseCase getServerTimeUseCase,
      UserRepository userRepository, MarketOperationsUtils marketOperationsUtils) {
    // Values reach the use-case constructor exactly as passed, with no null checks.
    return new GetAPlayerFromMarketWithMarketDataUseCase(marketRepository, getCurrentLeagueIdUseCase, marketUtils, getServerTimeUseCase, userRepository, marketOperationsUtils);
  }
}
