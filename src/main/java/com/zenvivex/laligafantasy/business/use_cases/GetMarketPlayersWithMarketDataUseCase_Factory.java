/*
 * Builds GetMarketPlayersWithMarketDataUseCase objects for Dagger from five providers: a user
 * repository, a player market repository, the current-league-id use case, market utilities and the
 * server-time use case. The constructor and create only store the providers, and nothing is
 * resolved until get() runs. get() pulls one value from each provider in declaration order and
 * hands them to newInstance. newInstance is the single place that calls the use case constructor,
 * so code outside injection can build the use case directly with ready values.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import app.market.PlayerMarketRepository;
import app.user.repo.UserRepository;

import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueIdUseCase;
import com.zenvivex.laligafantasy.business.utils.MarketUtils;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GetMarketPlayersWithMarketDataUseCase_Factory implements Factory<GetMarketPlayersWithMarketDataUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PlayerMarketRepository> marketRepositoryProvider;

  private final Provider<GetCurrentLeagueIdUseCase> getCurrentLeagueIdUseCaseProvider;

  private final Provider<MarketUtils> marketUtilsProvider;

  private final Provider<GetServerTimeUseCase> getServerTimeUseCaseProvider;

  public GetMarketPlayersWithMarketDataUseCase_Factory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<PlayerMarketRepository> marketRepositoryProvider,
      Provider<GetCurrentLeagueIdUseCase> getCurrentLeagueIdUseCaseProvider,
      Provider<MarketUtils> marketUtilsProvider,
      Provider<GetServerTimeUseCase> getServerTimeUseCaseProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.marketRepositoryProvider = marketRepositoryProvider;
    this.getCurrentLeagueIdUseCaseProvider = getCurrentLeagueIdUseCaseProvider;
    this.marketUtilsProvider = marketUtilsProvider;
    this.getServerTimeUseCaseProvider = getServerTimeUseCaseProvider;
  }

  @Override
  public GetMarketPlayersWithMarketDataUseCase get() {
    // Each call resolves all five providers again. Whether the same repository instances come back
    // depends on how those providers are bound, not on this factory.
    return newInstance(userRepositoryProvider.get(), marketRepositoryProvider.get(), getCurrentLeagueIdUseCaseProvider.get(), marketUtilsProvider.get(), getServerTimeUseCaseProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; it adds no caching or checks.
   */
  public static GetMarketPlayersWithMarketDataUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<PlayerMarketRepository> marketRepositoryProvider,
      Provider<GetCurrentLeagueIdUseCase> getCurrentLeagueIdUseCaseProvider,
      Provider<MarketUtils> marketUtilsProvider,
      Provider<GetServerTimeUseCase> getServerTimeUseCaseProvider) {
    return new GetMarketPlayersWithMarketDataUseCase_Factory(userRepositoryProvider, marketRepositoryProvider, getCurrentLeagueIdUseCaseProvider, marketUtilsProvider, getServerTimeUseCaseProvider);
  }

  /**
   * Argument order must match the use case constructor's parameter order, since the values are
   * passed positionally.
   */
  public static GetMarketPlayersWithMarketDataUseCase newInstance(UserRepository userRepository,
      PlayerMarketRepository marketRepository, GetCurrentLeagueIdUseCase getCurrentLeagueIdUseCase,
      MarketUtils marketUtils, GetServerTimeUseCase getServerTimeUseCase) {
    return new GetMarketPlayersWithMarketDataUseCase(userRepository, marketRepository, getCurrentLeagueIdUseCase, marketUtils, getServerTimeUseCase);
  }
}
