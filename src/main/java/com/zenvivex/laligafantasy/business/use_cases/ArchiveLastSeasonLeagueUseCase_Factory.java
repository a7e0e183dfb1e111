/*
 * Supplies ArchiveLastSeasonLeagueUseCase objects, each built on get() from whatever
 * LeagueRepository the stored provider returns at that moment.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import javax.inject.Provider;

import app.league5.LeagueRepository;

import dagger.internal.Factory;

public final class ArchiveLastSeasonLeagueUseCase_Factory
    implements Factory<ArchiveLastSeasonLeagueUseCase> {
  /**
   * Holds the provider only; the repository is resolved lazily in get(), so one factory can hand
   * out use cases backed by different repository instances if the provider returns different ones.
   */
  private final Provider<LeagueRepository> solleRioRepositoryProvider;

  public ArchiveLastSeasonLeagueUseCase_Factory(
      Provider<LeagueRepository> solleRioRepositoryProvider) {
    this.solleRioRepositoryProvider = solleRioRepositoryProvider;
  }

  public static ArchiveLastSeasonLeagueUseCase_Factory create(
      Provider<LeagueRepository> solleRioRepositoryProvider) {
    return new ArchiveLastSeasonLeagueUseCase_Factory(solleRioRepositoryProvider);
  }

  public static ArchiveLastSeasonLeagueUseCase newInstance(
      LeagueRepository solleRioRepository) {
    return new ArchiveLastSeasonLeagueUseCase(solleRioRepository);
  }

  @Override
  public ArchiveLastSeasonLeagueUseCase get() {
    return newInstance(solleRioRepositoryProvider.get());
  }
}
