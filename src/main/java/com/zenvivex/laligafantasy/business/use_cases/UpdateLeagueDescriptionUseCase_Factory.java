/*
 * Provides UpdateLeagueDescriptionUseCase to Dagger from two providers. The constructor and create
 * only store them, and each get call resolves both and passes them to newInstance, which
 * constructs a new use case.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import app.core.data.domain.repository.currentleagues.CurrentLeaguesRepository;
import app.league2.LeagueRepository2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateLeagueDescriptionUseCase_Factory implements Factory<UpdateLeagueDescriptionUseCase> {
  private final Provider<CurrentLeaguesRepository> currentLeaguesRepositoryProvider;

  /**
   * Named for fantasy leagues but typed as LeagueRepository2; it feeds the second constructor
   * parameter of the use case.
   */
  private final Provider<LeagueRepository2> fantasyLeaguesRepositoryProvider;

  public UpdateLeagueDescriptionUseCase_Factory(
      Provider<CurrentLeaguesRepository> currentLeaguesRepositoryProvider,
      Provider<LeagueRepository2> fantasyLeaguesRepositoryProvider) {
    this.currentLeaguesRepositoryProvider = currentLeaguesRepositoryProvider;
    this.fantasyLeaguesRepositoryProvider = fantasyLeaguesRepositoryProvider;
  }

  @Override
  public UpdateLeagueDescriptionUseCase get() {
    // The current leagues provider is resolved before the league repository, matching the
    // parameter order of the constructor.
    return newInstance(currentLeaguesRepositoryProvider.get(), fantasyLeaguesRepositoryProvider.get());
  }

  public static UpdateLeagueDescriptionUseCase_Factory create(
      Provider<CurrentLeaguesRepository> currentLeaguesRepositoryProvider,
      Provider<LeagueRepository2> fantasyLeaguesRepositoryProvider) {
    // Static route to the same constructor; it resolves neither provider.
    return new UpdateLeagueDescriptionUseCase_Factory(currentLeaguesRepositoryProvider, fantasyLeaguesRepositoryProvider);
  }

  public static UpdateLeagueDescriptionUseCase newInstance(CurrentLeaguesRepository currentLeaguesRepository,
      LeagueRepository2 fantasyLeaguesRepository) {
    // Nothing is cached, so every call returns a new object.
    return new UpdateLeagueDescriptionUseCase(currentLeaguesRepository, fantasyLeaguesRepository);
  }
}
