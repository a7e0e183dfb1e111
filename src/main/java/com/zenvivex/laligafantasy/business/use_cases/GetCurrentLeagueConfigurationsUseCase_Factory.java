/*
 * Dagger Factory for GetCurrentLeagueConfigurationsUseCase that holds one provider per constructor
 * argument. get() pulls a value from each provider on every call and hands both values to
 * newInstance. newInstance calls the injected constructor with the league-id repository first and
 * the configurations repository second. create() wraps the providers without reading them, so
 * nothing is resolved until get() is called.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import app.fantasy.data.source.repository.leagueconfigurations.CurrentLeagueConfigurationsRepository;
import app.core.data.domain.repository.currentleagues.CurrentLeaguesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCurrentLeagueConfigurationsUseCase_Factory implements Factory<GetCurrentLeagueConfigurationsUseCase> {
  private final Provider<CurrentLeaguesRepository> currentLeaguesRepositoryProvider;

  private final Provider<CurrentLeagueConfigurationsRepository> currentLeagueConfigurationsRepositoryProvider;

  public GetCurrentLeagueConfigurationsUseCase_Factory(
      Provider<CurrentLeaguesRepository> currentLeaguesRepositoryProvider,
      Provider<CurrentLeagueConfigurationsRepository> currentLeagueConfigurationsRepositoryProvider) {
    this.currentLeaguesRepositoryProvider = currentLeaguesRepositoryProvider;
    this.currentLeagueConfigurationsRepositoryProvider = currentLeagueConfigurationsRepositoryProvider;
  }

  @Override
  public GetCurrentLeagueConfigurationsUseCase get() {
    // The two provider types differ, so the arguments cannot be passed in the wrong order without
    // a compile error.
    return newInstance(currentLeaguesRepositoryProvider.get(), currentLeagueConfigurationsRepositoryProvider.get());
  }

  public static GetCurrentLeagueConfigurationsUseCase_Factory create(
      Provider<CurrentLeaguesRepository> currentLeaguesRepositoryProvider,
      Provider<CurrentLeagueConfigurationsRepository> currentLeagueConfigurationsRepositoryProvider) {
    return new GetCurrentLeagueConfigurationsUseCase_Factory(currentLeaguesRepositoryProvider, currentLeagueConfigurationsRepositoryProvider);
  }

  public static GetCurrentLeagueConfigurationsUseCase newInstance(
      CurrentLeaguesRepository currentLeaguesRepository,
      CurrentLeagueConfigurationsRepository currentLeagueConfigurationsRepository) {
    return new GetCurrentLeagueConfigurationsUseCase(currentLeaguesRepository, currentLeagueConfigurationsRepository);
  }
}
