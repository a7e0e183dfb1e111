/*
 * Builds GetSolleRioUseCase from one provider of app.league5.LeagueRepository. get() resolves it
 * and passes it through newInstance to the constructor, and create wraps the constructor.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import javax.inject.Provider;

import app.league5.LeagueRepository;

import dagger.internal.Factory;

public final class GetSolleRioUseCase_Factory implements Factory<GetSolleRioUseCase> {
  private final Provider<LeagueRepository> solleRioRepositoryProvider;

  public GetSolleRioUseCase_Factory(
      Provider<LeagueRepository> solleRioRepositoryProvider) {
    this.solleRioRepositoryProvider = solleRioRepositoryProvider;
  }

  @Override
  public GetSolleRioUseCase get() {
    // Resolves the provider again on each call and wraps the result in a new use case.
    return newInstance(solleRioRepositoryProvider.get());
  }

  public static GetSolleRioUseCase_Factory create(
      Provider<LeagueRepository> solleRioRepositoryProvider) {
    return new GetSolleRioUseCase_Factory(solleRioRepositoryProvider);
  }

  public static GetSolleRioUseCase newInstance(
      LeagueRepository solleRioRepository) {
    return new GetSolleRioUseCase(solleRioRepository);
  }
}
