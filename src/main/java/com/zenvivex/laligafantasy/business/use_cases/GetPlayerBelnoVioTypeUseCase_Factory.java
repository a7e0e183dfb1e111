/*
 * Builds GetPlayerBelnoVioTypeUseCase instances for dependency injection, keeping one Provider per
 * constructor argument. get() asks each provider for a value on every call and passes the values
 * to newInstance, so each call constructs a new use case. create wraps the providers in a factory,
 * while newInstance builds directly from repositories that are already resolved.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import dagger.internal.Factory;

import app.core.data.domain.repository.currentleagues.CurrentLeaguesRepository;
import app.user.repo.UserRepository;

import javax.inject.Provider;

public final class GetPlayerBelnoVioTypeUseCase_Factory implements Factory<GetPlayerBelnoVioTypeUseCase> {
  private final Provider<CurrentLeaguesRepository> currentLeaguesRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public GetPlayerBelnoVioTypeUseCase_Factory(
      Provider<CurrentLeaguesRepository> currentLeaguesRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.currentLeaguesRepositoryProvider = currentLeaguesRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static GetPlayerBelnoVioTypeUseCase_Factory create(
      Provider<CurrentLeaguesRepository> currentLeaguesRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new GetPlayerBelnoVioTypeUseCase_Factory(currentLeaguesRepositoryProvider, userRepositoryProvider);
  }

  public static GetPlayerBelnoVioTypeUseCase newInstance(
      CurrentLeaguesRepository currentLeaguesRepository, UserRepository userRepository) {
    return new GetPlayerBelnoVioTypeUseCase(currentLeaguesRepository, userRepository);
  }

  @Override
  public GetPlayerBelnoVioTypeUseCase get() {
    // Provider values must be passed in constructor order: the current-leagues repository first,
    // then the user repository.
    return newInstance(currentLeaguesRepositoryProvider.get(), userRepositoryProvider.get());
  }
}
