/*
 * Supplies LeagueKeeperUseCase objects to Dagger. The factory keeps one CreateLeagueRepository
 * Provider and, on each get(), passes a fresh lookup to newInstance, which builds a new use case.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import javax.inject.Provider;

import app.createleague.CreateLeagueRepository;

import dagger.internal.Factory;

public final class LeagueKeeperUseCase_Factory implements Factory<LeagueKeeperUseCase> {
  private final Provider<CreateLeagueRepository> repositoryProvider;

  public LeagueKeeperUseCase_Factory(Provider<CreateLeagueRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LeagueKeeperUseCase get() {
    // The provider is asked on each call, never cached in this factory.
    return newInstance(repositoryProvider.get());
  }

  public static LeagueKeeperUseCase_Factory create(
      Provider<CreateLeagueRepository> repositoryProvider) {
    return new LeagueKeeperUseCase_Factory(repositoryProvider);
  }

  public static LeagueKeeperUseCase newInstance(CreateLeagueRepository repository) {
    return new LeagueKeeperUseCase(repository);
  }
}
