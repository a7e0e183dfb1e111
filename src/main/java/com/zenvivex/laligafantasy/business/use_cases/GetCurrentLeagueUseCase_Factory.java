/*
 * Dagger factory for GetCurrentLeagueUseCase that stores the CurrentLeaguesRepository provider and
 * builds a new use case from it on each get().
 */
package com.zenvivex.laligafantasy.business.use_cases;

import app.core.data.domain.repository.currentleagues.CurrentLeaguesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCurrentLeagueUseCase_Factory implements Factory<GetCurrentLeagueUseCase> {
  private final Provider<CurrentLeaguesRepository> currentLeaguesRepositoryProvider;

  public GetCurrentLeagueUseCase_Factory(
      Provider<CurrentLeaguesRepository> currentLeaguesRepositoryProvider) {
    this.currentLeaguesRepositoryProvider = currentLeaguesRepositoryProvider;
  }

  public static GetCurrentLeagueUseCase_Factory create(
      Provider<CurrentLeaguesRepository> currentLeaguesRepositoryProvider) {
    return new GetCurrentLeagueUseCase_Factory(currentLeaguesRepositoryProvider);
  }

  public static GetCurrentLeagueUseCase newInstance(
      CurrentLeaguesRepository currentLeaguesRepository) {
    return new GetCurrentLeagueUseCase(currentLeaguesRepository);
  }

  @Override
  public GetCurrentLeagueUseCase get() {
    // Resolves the provider once per call and delegates to newInstance, the same path that callers
    // with a ready repository can use directly.
    return newInstance(currentLeaguesRepositoryProvider.get());
  }
}
