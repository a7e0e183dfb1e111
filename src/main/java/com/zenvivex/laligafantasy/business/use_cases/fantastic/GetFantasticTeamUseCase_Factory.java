/*
 * Supplies GetFantasticTeamUseCase instances through Dagger's Factory interface: get() pulls a
 * CurrentLeaguesRepository from the stored provider and passes it to newInstance, which calls the
 * use case constructor directly.
 */
package com.zenvivex.laligafantasy.business.use_cases.fantastic;

import app.core.data.domain.repository.currentleagues.CurrentLeaguesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetFantasticTeamUseCase_Factory implements Factory<GetFantasticTeamUseCase> {
  private final Provider<CurrentLeaguesRepository> currentLeaguesRepositoryProvider;

  public GetFantasticTeamUseCase_Factory(Provider<CurrentLeaguesRepository> currentLeaguesRepositoryProvider) {
    this.currentLeaguesRepositoryProvider = currentLeaguesRepositoryProvider;
  }

  @Override
  public GetFantasticTeamUseCase get() {
    // The provider is asked on every call, so each get() yields a new use case, and use cases
    // share one repository only if that provider is scoped to return the same instance.
    return newInstance(currentLeaguesRepositoryProvider.get());
  }

  public static GetFantasticTeamUseCase_Factory create(
      Provider<CurrentLeaguesRepository> currentLeaguesRepositoryProvider) {
    return new GetFantasticTeamUseCase_Factory(currentLeaguesRepositoryProvider);
  }

  public static GetFantasticTeamUseCase newInstance(
      CurrentLeaguesRepository currentLeaguesRepository) {
    return new GetFantasticTeamUseCase(currentLeaguesRepository);
  }
}
