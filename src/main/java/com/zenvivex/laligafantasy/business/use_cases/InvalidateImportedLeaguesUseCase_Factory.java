/*
 * Supplies InvalidateImportedLeaguesUseCase to Dagger from a provider of LeagueRepository, which
 * is resolved on each get() and forwarded to newInstance().
 */
package com.zenvivex.laligafantasy.business.use_cases;

import app.league4.LeagueRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class InvalidateImportedLeaguesUseCase_Factory implements Factory<InvalidateImportedLeaguesUseCase> {
  private final Provider<LeagueRepository> importedLeaguesRepositoryProvider;

  public InvalidateImportedLeaguesUseCase_Factory(
      Provider<LeagueRepository> importedLeaguesRepositoryProvider) {
    this.importedLeaguesRepositoryProvider = importedLeaguesRepositoryProvider;
  }

  @Override
  public InvalidateImportedLeaguesUseCase get() {
    // Each call builds a separate use case, so no state carries over between objects returned by
    // this factory.
    return newInstance(importedLeaguesRepositoryProvider.get());
  }

  public static InvalidateImportedLeaguesUseCase_Factory create(
      Provider<LeagueRepository> importedLeaguesRepositoryProvider) {
    return new InvalidateImportedLeaguesUseCase_Factory(importedLeaguesRepositoryProvider);
  }

  /**
   * Static path for callers that already hold the repository.
   */
  public static InvalidateImportedLeaguesUseCase newInstance(
      LeagueRepository importedLeaguesRepository) {
    return new InvalidateImportedLeaguesUseCase(importedLeaguesRepository);
  }
}
