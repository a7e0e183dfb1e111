/*
 * Gives Dagger GetStandardLeagueConfigurationsUseCase instances backed by a LeagueConfigRepository
 * provider. create() stores the provider, and get() resolves it on each call before constructing
 * the use case through newInstance().
 */
package com.zenvivex.laligafantasy.business.use_cases;

import javax.inject.Provider;

import league.config.LeagueConfigRepository;

import dagger.internal.Factory;

public final class GetStandardLeagueConfigurationsUseCase_Factory implements Factory<GetStandardLeagueConfigurationsUseCase> {
  private final Provider<LeagueConfigRepository> standardLeagueConfigurationsRepositoryProvider;

  public GetStandardLeagueConfigurationsUseCase_Factory(
      Provider<LeagueConfigRepository> standardLeagueConfigurationsRepositoryProvider) {
    this.standardLeagueConfigurationsRepositoryProvider = standardLeagueConfigurationsRepositoryProvider;
  }

  @Override
  public GetStandardLeagueConfigurationsUseCase get() {
    return newInstance(standardLeagueConfigurationsRepositoryProvider.get());
  }

  public static GetStandardLeagueConfigurationsUseCase_Factory create(
      Provider<LeagueConfigRepository> standardLeagueConfigurationsRepositoryProvider) {
    return new GetStandardLeagueConfigurationsUseCase_Factory(standardLeagueConfigurationsRepositoryProvider);
  }

  /**
   * Static entry that takes an already built repository, so other code can construct the use case
   * without going through any Provider.
   */
  public static GetStandardLeagueConfigurationsUseCase newInstance(
      LeagueConfigRepository standardLeagueConfigurationsRepository) {
    return new GetStandardLeagueConfigurationsUseCase(standardLeagueConfigurationsRepository);
  }
}
