/*
 * Builds GetPlayerOperationTypeUseCase instances for Dagger from three providers: the players
 * repository, the current-league use case and the user repository. The constructor or create only
 * stores the providers; each get() call asks every provider for a value and passes the three to
 * newInstance, which runs the use case constructor.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import app.core.shared.data.repository.players.PlayersRepository;
import app.user.repo.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPlayerOperationTypeUseCase_Factory implements Factory<GetPlayerOperationTypeUseCase> {
  private final Provider<PlayersRepository> playersRepositoryProvider;

  private final Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public GetPlayerOperationTypeUseCase_Factory(
      Provider<PlayersRepository> playersRepositoryProvider,
      Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.playersRepositoryProvider = playersRepositoryProvider;
    this.getCurrentLeagueUseCaseProvider = getCurrentLeagueUseCaseProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public GetPlayerOperationTypeUseCase get() {
    // Providers are read in the same order as the use case constructor parameters, and they are
    // queried again on each call, so every get() returns a fresh use case object.
    return newInstance(playersRepositoryProvider.get(), getCurrentLeagueUseCaseProvider.get(), userRepositoryProvider.get());
  }

  public static GetPlayerOperationTypeUseCase_Factory create(
      Provider<PlayersRepository> playersRepositoryProvider,
      Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new GetPlayerOperationTypeUseCase_Factory(playersRepositoryProvider, getCurrentLeagueUseCaseProvider, userRepositoryProvider);
  }

  /**
   * Takes already-resolved dependencies and skips the providers entirely; get() routes through it,
   * so both paths build the use case the same way.
   */
  public static GetPlayerOperationTypeUseCase newInstance(PlayersRepository playersRepository,
      GetCurrentLeagueUseCase getCurrentLeagueUseCase, UserRepository userRepository) {
    return new GetPlayerOperationTypeUseCase(playersRepository, getCurrentLeagueUseCase, userRepository);
  }
}
