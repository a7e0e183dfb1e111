/*
 * Supplies RefreshLeaguesUseCase objects to a Dagger object graph from three providers. get()
 * resolves the current-league repository first, then LeagueRepository2, then
 * FantasticTeamRepository2. It passes them to newInstance(), which calls the use case constructor.
 * create() and newInstance() are static shortcuts for building the factory and the use case
 * respectively.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import fantastic2.FantasticTeamRepository2;

import app.league2.LeagueRepository2;

import javax.inject.Provider;

import app.currentleague.CurrentLeagueRepository;

import dagger.internal.Factory;

public final class RefreshLeaguesUseCase_Factory implements Factory<RefreshLeaguesUseCase> {
  /**
   * The current-league repository comes first here because it is the first parameter of the
   * RefreshLeaguesUseCase constructor. Every method in this factory follows that same order.
   */
  private final Provider<CurrentLeagueRepository> currentLeagueRepositoryProvider;

  private final Provider<LeagueRepository2> fantasyLeaguesRepositoryProvider;

  private final Provider<FantasticTeamRepository2> fantasticTeamsRepositoryProvider;

  public RefreshLeaguesUseCase_Factory(
      Provider<CurrentLeagueRepository> currentLeagueRepositoryProvider,
      Provider<LeagueRepository2> fantasyLeaguesRepositoryProvider,
      Provider<FantasticTeamRepository2> fantasticTeamsRepositoryProvider) {
    this.currentLeagueRepositoryProvider = currentLeagueRepositoryProvider;
    this.fantasyLeaguesRepositoryProvider = fantasyLeaguesRepositoryProvider;
    this.fantasticTeamsRepositoryProvider = fantasticTeamsRepositoryProvider;
  }

  @Override
  public RefreshLeaguesUseCase get() {
    // Builds a new RefreshLeaguesUseCase on each call. Provider lookups happen at call time, not
    // when the factory is made.
    return newInstance(currentLeagueRepositoryProvider.get(), fantasyLeaguesRepositoryProvider.get(), fantasticTeamsRepositoryProvider.get());
  }

  /**
   * Static equivalent of the public constructor, with the same three providers in the same order.
   */
  public static RefreshLeaguesUseCase_Factory create(
      Provider<CurrentLeagueRepository> currentLeagueRepositoryProvider,
      Provider<LeagueRepository2> fantasyLeaguesRepositoryProvider,
      Provider<FantasticTeamRepository2> fantasticTeamsRepositoryProvider) {
    return new RefreshLeaguesUseCase_Factory(currentLeagueRepositoryProvider, fantasyLeaguesRepositoryProvider, fantasticTeamsRepositoryProvider);
  }

  public static RefreshLeaguesUseCase newInstance(
      CurrentLeagueRepository currentLeagueRepository,
      LeagueRepository2 fantasyLeaguesRepository,
      FantasticTeamRepository2 fantasticTeamsRepository) {
    // Constructs the use case directly from resolved values, for callers that do not go through
    // the providers.
    return new RefreshLeaguesUseCase(currentLeagueRepository, fantasyLeaguesRepository, fantasticTeamsRepository);
  }
}
