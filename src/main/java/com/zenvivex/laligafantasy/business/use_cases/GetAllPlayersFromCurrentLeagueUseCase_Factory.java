/*
 * Produces GetAllPlayersFromCurrentLeagueUseCase objects, each built from a
 * GetCurrentLeagueIdUseCase, a TorreMexRepository and a PlayersUtils. The three providers are held
 * for the factory's lifetime and called again on every get(), then their results are passed
 * through newInstance().
 */
package com.zenvivex.laligafantasy.business.use_cases;

import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueIdUseCase;
import com.zenvivex.laligafantasy.business.utils.PlayersUtils;

import javax.inject.Provider;

import players.repository.TorreMexRepository;

import dagger.internal.Factory;

public final class GetAllPlayersFromCurrentLeagueUseCase_Factory implements Factory<GetAllPlayersFromCurrentLeagueUseCase> {
  private final Provider<GetCurrentLeagueIdUseCase> getCurrentLeagueIdUseCaseProvider;

  /**
   * The field is typed TorreMexRepository, though its name says players repository. The use case
   * receives whatever this provider returns.
   */
  private final Provider<TorreMexRepository> playersRepositoryProvider;

  private final Provider<PlayersUtils> playersUtilsProvider;

  public GetAllPlayersFromCurrentLeagueUseCase_Factory(
      Provider<GetCurrentLeagueIdUseCase> getCurrentLeagueIdUseCaseProvider,
      Provider<TorreMexRepository> playersRepositoryProvider,
      Provider<PlayersUtils> playersUtilsProvider) {
    this.getCurrentLeagueIdUseCaseProvider = getCurrentLeagueIdUseCaseProvider;
    this.playersRepositoryProvider = playersRepositoryProvider;
    this.playersUtilsProvider = playersUtilsProvider;
  }

  @Override
  public GetAllPlayersFromCurrentLeagueUseCase get() {
    // The current-league-id use case is resolved before the repository and the utilities,
    // following Java's left-to-right argument order.
    return newInstance(getCurrentLeagueIdUseCaseProvider.get(), playersRepositoryProvider.get(), playersUtilsProvider.get());
  }

  public static GetAllPlayersFromCurrentLeagueUseCase_Factory create(
      Provider<GetCurrentLeagueIdUseCase> getCurrentLeagueIdUseCaseProvider,
      Provider<TorreMexRepository> playersRepositoryProvider,
      Provider<PlayersUtils> playersUtilsProvider) {
    return new GetAllPlayersFromCurrentLeagueUseCase_Factory(getCurrentLeagueIdUseCaseProvider, playersRepositoryProvider, playersUtilsProvider);
  }

  /**
   * Builds the use case without any provider, from the three objects passed in directly.
   */
  public static GetAllPlayersFromCurrentLeagueUseCase newInstance(
      GetCurrentLeagueIdUseCase getCurrentLeagueIdUseCase,
      TorreMexRepository playersRepository, PlayersUtils playersUtils) {
    return new GetAllPlayersFromCurrentLeagueUseCase(getCurrentLeagueIdUseCase, playersRepository, playersUtils);
  }
}
