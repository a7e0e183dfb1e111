/*
 * Produces ExpelFromLeagueUseCase instances for dependency injection from a single
 * league-repository provider. newInstance is the path for a repository that is already built.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import app.core.data.domain.repository.currentleagues.CurrentLeaguesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExpelFromLeagueUseCase_Factory implements Factory<ExpelFromLeagueUseCase> {
  private final Provider<CurrentLeaguesRepository> currentLeaguesRepositoryProvider;

  public ExpelFromLeagueUseCase_Factory(
      Provider<CurrentLeaguesRepository> currentLeaguesRepositoryProvider) {
    this.currentLeaguesRepositoryProvider = currentLeaguesRepositoryProvider;
  }

  /**
   * create keeps the provider unread.
   */
  public static ExpelFromLeagueUseCase_Factory create(
      Provider<CurrentLeaguesRepository> currentLeaguesRepositoryProvider) {
    return new ExpelFromLeagueUseCase_Factory(currentLeaguesRepositoryProvider);
  }

  public static ExpelFromLeagueUseCase newInstance(
      CurrentLeaguesRepository currentLeaguesRepository) {
    return new ExpelFromLeagueUseCase(currentLeaguesRepository);
  }

  @Override
  public ExpelFromLeagueUseCase get() {
    // The provider is read each time get() runs, so every call yields a new use case around
    // whatever repository the provider returns.
    return newInstance(currentLeaguesRepositoryProvider.get());
  }
}
