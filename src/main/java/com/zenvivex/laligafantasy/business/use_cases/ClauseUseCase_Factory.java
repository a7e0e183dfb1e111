/*
 * Builds ClauseUseCase instances for dependency injection, either from two providers or from
 * repository instances the caller already holds.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import app.core.data.domain.repository.currentleagues.CurrentLeaguesRepository;
import app.core.data.domain.repository.clause.ClauseRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClauseUseCase_Factory implements Factory<ClauseUseCase> {
  private final Provider<ClauseRepository> repositoryProvider;

  private final Provider<CurrentLeaguesRepository> currentLeaguesRepositoryProvider;

  public ClauseUseCase_Factory(Provider<ClauseRepository> repositoryProvider,
      Provider<CurrentLeaguesRepository> currentLeaguesRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.currentLeaguesRepositoryProvider = currentLeaguesRepositoryProvider;
  }

  /**
   * create stores the providers without calling them, so no repository is built yet.
   */
  public static ClauseUseCase_Factory create(Provider<ClauseRepository> repositoryProvider,
      Provider<CurrentLeaguesRepository> currentLeaguesRepositoryProvider) {
    return new ClauseUseCase_Factory(repositoryProvider, currentLeaguesRepositoryProvider);
  }

  public static ClauseUseCase newInstance(ClauseRepository repository,
      CurrentLeaguesRepository currentLeaguesRepository) {
    return new ClauseUseCase(repository, currentLeaguesRepository);
  }

  @Override
  public ClauseUseCase get() {
    // Each call reads both providers again and constructs a new ClauseUseCase, so whether
    // repositories are shared across calls depends on how those providers are scoped. Argument
    // order matches the constructor, with the clause repository first.
    return newInstance(repositoryProvider.get(), currentLeaguesRepositoryProvider.get());
  }
}
