/*
 * Supplies KeepLastSeasonLeagueUseCase objects to Dagger from two stored Providers. A
 * LeagueRepository provider and a LeagueRepository2 provider are held. Each get() queries both, in
 * that order, and newInstance passes the results to the constructor, creating a new use case on
 * every call.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import app.league2.LeagueRepository2;

import javax.inject.Provider;

import app.league5.LeagueRepository;

import dagger.internal.Factory;

public final class KeepLastSeasonLeagueUseCase_Factory implements Factory<KeepLastSeasonLeagueUseCase> {
  /**
   * This LeagueRepository is imported from app.league5, unlike the app.league4 type of the same
   * simple name in JalvoLiaUseCase_Factory, so the two factories inject different bindings.
   */
  private final Provider<LeagueRepository> solleRioRepositoryProvider;

  private final Provider<LeagueRepository2> fantasyLeaguesRepositoryProvider;

  public KeepLastSeasonLeagueUseCase_Factory(
      Provider<LeagueRepository> solleRioRepositoryProvider,
      Provider<LeagueRepository2> fantasyLeaguesRepositoryProvider) {
    this.solleRioRepositoryProvider = solleRioRepositoryProvider;
    this.fantasyLeaguesRepositoryProvider = fantasyLeaguesRepositoryProvider;
  }

  @Override
  public KeepLastSeasonLeagueUseCase get() {
    // Both lookups happen per call; scoping of the repositories, not this factory, decides whether
    // they are shared.
    return newInstance(solleRioRepositoryProvider.get(), fantasyLeaguesRepositoryProvider.get());
  }

  public static KeepLastSeasonLeagueUseCase_Factory create(
      Provider<LeagueRepository> solleRioRepositoryProvider,
      Provider<LeagueRepository2> fantasyLeaguesRepositoryProvider) {
    return new KeepLastSeasonLeagueUseCase_Factory(solleRioRepositoryProvider, fantasyLeaguesRepositoryProvider);
  }

  public static KeepLastSeasonLeagueUseCase newInstance(LeagueRepository solleRioRepository,
      LeagueRepository2 fantasyLeaguesRepository) {
    return new KeepLastSeasonLeagueUseCase(solleRioRepository, fantasyLeaguesRepository);
  }
}
