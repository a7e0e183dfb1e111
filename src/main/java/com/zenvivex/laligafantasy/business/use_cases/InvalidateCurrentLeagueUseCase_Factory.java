/*
 * Builds InvalidateCurrentLeagueUseCase objects for the injection graph from two providers, one
 * for the current-leagues repository and one for the league configurations repository. create()
 * wraps the providers, and get() resolves them and delegates to newInstance().
 */
package com.zenvivex.laligafantasy.business.use_cases;

import app.core.data.layer.repositories.leagueconfigurations.LeagueCurrentConfigurationsRepository;
import app.core.data.domain.repository.currentleagues.CurrentLeaguesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvalidateCurrentLeagueUseCase_Factory implements Factory<InvalidateCurrentLeagueUseCase> {
  private final Provider<CurrentLeaguesRepository> currentLeaguesRepositoryProvider;

  private final Provider<LeagueCurrentConfigurationsRepository> leagueCurrentConfigurationsRepositoryProvider;

  public InvalidateCurrentLeagueUseCase_Factory(
      Provider<CurrentLeaguesRepository> currentLeaguesRepositoryProvider,
      Provider<LeagueCurrentConfigurationsRepository> leagueCurrentConfigurationsRepositoryProvider) {
    this.currentLeaguesRepositoryProvider = currentLeaguesRepositoryProvider;
    this.leagueCurrentConfigurationsRepositoryProvider = leagueCurrentConfigurationsRepositoryProvider;
  }

  @Override
  public InvalidateCurrentLeagueUseCase get() {
    // Providers are resolved in constructor order and a fresh use case is built on every call;
    // this factory caches nothing.
    return newInstance(currentLeaguesRepositoryProvider.get(), leagueCurrentConfigurationsRepositoryProvider.get());
  }

  public static InvalidateCurrentLeagueUseCase_Factory create(
      Provider<CurrentLeaguesRepository> currentLeaguesRepositoryProvider,
      Provider<LeagueCurrentConfigurationsRepository> leagueCurrentConfigurationsRepositoryProvider) {
    return new InvalidateCurrentLeagueUseCase_Factory(currentLeaguesRepositoryProvider, leagueCurrentConfigurationsRepositoryProvider);
  }

  /**
   * Static path for callers that already hold both repositories, which skips the providers
   * entirely. The argument order must match the use case constructor.
   */
  public static InvalidateCurrentLeagueUseCase newInstance(
      CurrentLeaguesRepository currentLeaguesRepository,
      LeagueCurrentConfigurationsRepository leagueCurrentConfigurationsRepository) {
    return new InvalidateCurrentLeagueUseCase(currentLeaguesRepository, leagueCurrentConfigurationsRepository);
  }
}
