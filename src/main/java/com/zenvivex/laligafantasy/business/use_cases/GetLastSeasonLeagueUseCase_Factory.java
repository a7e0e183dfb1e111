/*
 * Dagger factory for GetLastSeasonLeagueUseCase. get reads the one provider each time and passes
 * the repository to newInstance, which calls the constructor.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import fantasy.data.core.domain.repositories.lastseasonleagues.LastSeasonLeaguesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetLastSeasonLeagueUseCase_Factory implements Factory<GetLastSeasonLeagueUseCase> {
  private final Provider<LastSeasonLeaguesRepository> solleRioRepositoryProvider;

  public GetLastSeasonLeagueUseCase_Factory(
      Provider<LastSeasonLeaguesRepository> solleRioRepositoryProvider) {
    this.solleRioRepositoryProvider = solleRioRepositoryProvider;
  }

  @Override
  public GetLastSeasonLeagueUseCase get() {
    // A new use case is built on every get; whether the repository is shared depends on the
    // provider's scope.
    return newInstance(solleRioRepositoryProvider.get());
  }

  public static GetLastSeasonLeagueUseCase_Factory create(
      Provider<LastSeasonLeaguesRepository> solleRioRepositoryProvider) {
    return new GetLastSeasonLeagueUseCase_Factory(solleRioRepositoryProvider);
  }

  /**
   * Throws from the constructor if solleRioRepository is null.
   */
  public static GetLastSeasonLeagueUseCase newInstance(
      LastSeasonLeaguesRepository solleRioRepository) {
    return new GetLastSeasonLeagueUseCase(solleRioRepository);
  }
}
