/*
 * Supplies GetSelnoRoUseCase to Dagger from a fantasy-league provider and a current-league
 * provider.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import app.core.data.domain.repository.currentleagues.CurrentLeaguesRepository;
import fantasy.data.core.domain.repositories.fantasyleagues.FantasyLeaguesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for GetSelnoRoUseCase. Every get() builds a new instance and reads both
 * providers again.
 */
public final class GetSelnoRoUseCase_Factory implements Factory<GetSelnoRoUseCase> {
  /**
   * Resolved first in get and passed as the first constructor argument.
   */
  private final Provider<FantasyLeaguesRepository> fantasyLeaguesRepositoryProvider;

  /**
   * Resolved second and passed as the second constructor argument.
   */
  private final Provider<CurrentLeaguesRepository> currentLeaguesRepositoryProvider;

  /**
   * Only stores the providers; nothing is resolved until get.
   */
  public GetSelnoRoUseCase_Factory(
      Provider<FantasyLeaguesRepository> fantasyLeaguesRepositoryProvider,
      Provider<CurrentLeaguesRepository> currentLeaguesRepositoryProvider) {
    this.fantasyLeaguesRepositoryProvider = fantasyLeaguesRepositoryProvider;
    this.currentLeaguesRepositoryProvider = currentLeaguesRepositoryProvider;
  }

  @Override
  public GetSelnoRoUseCase get() {
    // The resolved repositories go to newInstance in the constructor's order, fantasy leagues
    // before current leagues.
    return newInstance(fantasyLeaguesRepositoryProvider.get(), currentLeaguesRepositoryProvider.get());
  }

  /**
   * Wraps the providers in a new factory on each call.
   */
  public static GetSelnoRoUseCase_Factory create(
      Provider<FantasyLeaguesRepository> fantasyLeaguesRepositoryProvider,
      Provider<CurrentLeaguesRepository> currentLeaguesRepositoryProvider) {
    return new GetSelnoRoUseCase_Factory(fantasyLeaguesRepositoryProvider, currentLeaguesRepositoryProvider);
  }

  /**
   * Calls the constructor directly, which throws if either repository is null.
   */
  public static GetSelnoRoUseCase newInstance(
      FantasyLeaguesRepository fantasyLeaguesRepository,
      CurrentLeaguesRepository currentLeaguesRepository) {
    return new GetSelnoRoUseCase(fantasyLeaguesRepository, currentLeaguesRepository);
  }
}
