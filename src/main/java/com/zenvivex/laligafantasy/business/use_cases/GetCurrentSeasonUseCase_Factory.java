/*
 * Creates GetCurrentSeasonUseCase for dependency injection from one provider of
 * season.LastSeasonLeaguesRepository. The provider is resolved on each get() call, so each call
 * returns a new use case. newInstance builds the use case directly from a repository the caller
 * already holds.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import javax.inject.Provider;

import season.LastSeasonLeaguesRepository;

import dagger.internal.Factory;

public final class GetCurrentSeasonUseCase_Factory implements Factory<GetCurrentSeasonUseCase> {
  /**
   * The type LastSeasonLeaguesRepository, not the field name, decides what this provider supplies.
   */
  private final Provider<LastSeasonLeaguesRepository> solleRioRepositoryProvider;

  public GetCurrentSeasonUseCase_Factory(
      Provider<LastSeasonLeaguesRepository> solleRioRepositoryProvider) {
    this.solleRioRepositoryProvider = solleRioRepositoryProvider;
  }

  @Override
  public GetCurrentSeasonUseCase get() {
    return newInstance(solleRioRepositoryProvider.get());
  }

  public static GetCurrentSeasonUseCase_Factory create(
      Provider<LastSeasonLeaguesRepository> solleRioRepositoryProvider) {
    return new GetCurrentSeasonUseCase_Factory(solleRioRepositoryProvider);
  }

  public static GetCurrentSeasonUseCase newInstance(
      LastSeasonLeaguesRepository solleRioRepository) {
    return new GetCurrentSeasonUseCase(solleRioRepository);
  }
}
