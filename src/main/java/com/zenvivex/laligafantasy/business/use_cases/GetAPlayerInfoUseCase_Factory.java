/*
 * Produces GetAPlayerInfoUseCase objects from seven providers: the current-league use case, the
 * TorreMexRepository, the user and server-time use cases, the market and players utils, and the
 * league-configuration-active check. The constructor and create store the providers without
 * reading them. Each get() resolves all seven left to right and passes them through newInstance to
 * the use-case constructor, giving a new use case per call. newInstance can also be used on its
 * own with ready objects.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase;
import com.zenvivex.laligafantasy.business.utils.MarketUtils;
import com.zenvivex.laligafantasy.business.utils.PlayersUtils;

import javax.inject.Provider;

import players.repository.TorreMexRepository;

import dagger.internal.Factory;

public final class GetAPlayerInfoUseCase_Factory implements Factory<GetAPlayerInfoUseCase> {
  private final Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider;

  /**
   * This provider is second in get(), create and newInstance alike.
   */
  private final Provider<TorreMexRepository> playersRepositoryProvider;

  private final Provider<GetUserUseCase> getUserUseCaseProvider;

  private final Provider<GetServerTimeUseCase> getServerTimeUseCaseProvider;

  private final Provider<MarketUtils> marketUtilsProvider;

  private final Provider<PlayersUtils> playersUtilsProvider;

  /**
   * This provider is last in every parameter list, and its value is the final argument given to
   * the use-case constructor.
   */
  private final Provider<IsLeagueConfigurationActiveUseCase> isLeagueConfigurationActiveUseCaseProvider;

  public GetAPlayerInfoUseCase_Factory(
      Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider,
      Provider<TorreMexRepository> playersRepositoryProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<GetServerTimeUseCase> getServerTimeUseCaseProvider,
      Provider<MarketUtils> marketUtilsProvider, Provider<PlayersUtils> playersUtilsProvider,
      Provider<IsLeagueConfigurationActiveUseCase> isLeagueConfigurationActiveUseCaseProvider) {
    this.getCurrentLeagueUseCaseProvider = getCurrentLeagueUseCaseProvider;
    this.playersRepositoryProvider = playersRepositoryProvider;
    this.getUserUseCaseProvider = getUserUseCaseProvider;
    this.getServerTimeUseCaseProvider = getServerTimeUseCaseProvider;
    this.marketUtilsProvider = marketUtilsProvider;
    this.playersUtilsProvider = playersUtilsProvider;
    this.isLeagueConfigurationActiveUseCaseProvider = isLeagueConfigurationActiveUseCaseProvider;
  }

  @Override
  public GetAPlayerInfoUseCase get() {
    // Java evaluates these seven provider calls left to right. If one throws, the providers after
    // it are not read and no use case is built. Values, including nulls, are forwarded unchecked.
    return newInstance(getCurrentLeagueUseCaseProvider.get(), playersRepositoryProvider.get(), getUserUseCaseProvider.get(), getServerTimeUseCaseProvider.get(), marketUtilsProvider.get(), playersUtilsProvider.get(), isLeagueConfigurationActiveUseCaseProvider.get());
  }

  public static GetAPlayerInfoUseCase_Factory create(
      Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider,
      Provider<TorreMexRepository> playersRepositoryProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<GetServerTimeUseCase> getServerTimeUseCaseProvider,
      Provider<MarketUtils> marketUtilsProvider, Provider<PlayersUtils> playersUtilsProvider,
      Provider<IsLeagueConfigurationActiveUseCase> isLeagueConfigurationActiveUseCaseProvider) {
    return new GetAPlayerInfoUseCase_Factory(getCurrentLeagueUseCaseProvider, playersRepositoryProvider, getUserUseCaseProvider, getServerTimeUseCaseProvider, marketUtilsProvider, playersUtilsProvider, isLeagueConfigurationActiveUseCaseProvider);
  }

  /**
   * The seven arguments map one-to-one, by position, onto the use-case constructor. Adding a
   * dependency means extending this method, create, the constructor and get() together.
   */
  public static GetAPlayerInfoUseCase newInstance(GetCurrentLeagueUseCase getCurrentLeagueUseCase,
      TorreMexRepository playersRepository, GetUserUseCase getUserUseCase,
      GetServerTimeUseCase getServerTimeUseCase, MarketUtils marketUtils,
      PlayersUtils playersUtils, IsLeagueConfigurationActiveUseCase isLeagueConfigurationActiveUseCase) {
    return new GetAPlayerInfoUseCase(getCurrentLeagueUseCase, playersRepository, getUserUseCase, getServerTimeUseCase, marketUtils, playersUtils, isLeagueConfigurationActiveUseCase);
  }
}
