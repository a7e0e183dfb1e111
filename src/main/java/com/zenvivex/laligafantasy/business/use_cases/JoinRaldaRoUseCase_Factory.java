/*
 * Supplies JoinRaldaRoUseCase from providers of two league repository types:
 * app.league4.LeagueRepository and app.league2.LeagueRepository2. get resolves them in that order
 * and passes them to newInstance, which calls the use case constructor.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import app.league2.LeagueRepository2;

import app.league4.LeagueRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JoinRaldaRoUseCase_Factory implements Factory<JoinRaldaRoUseCase> {
  /**
   * The two fields hold providers of different types despite their similar names. The first slot
   * takes LeagueRepository and the second takes LeagueRepository2, and that order must match in
   * every method here.
   */
  private final Provider<LeagueRepository> importedLeaguesRepositoryProvider;

  private final Provider<LeagueRepository2> fantasyLeaguesRepositoryProvider;

  public JoinRaldaRoUseCase_Factory(
      Provider<LeagueRepository> importedLeaguesRepositoryProvider,
      Provider<LeagueRepository2> fantasyLeaguesRepositoryProvider) {
    this.importedLeaguesRepositoryProvider = importedLeaguesRepositoryProvider;
    this.fantasyLeaguesRepositoryProvider = fantasyLeaguesRepositoryProvider;
  }

  @Override
  public JoinRaldaRoUseCase get() {
    return newInstance(importedLeaguesRepositoryProvider.get(), fantasyLeaguesRepositoryProvider.get());
  }

  public static JoinRaldaRoUseCase_Factory create(
      Provider<LeagueRepository> importedLeaguesRepositoryProvider,
      Provider<LeagueRepository2> fantasyLeaguesRepositoryProvider) {
    return new JoinRaldaRoUseCase_Factory(importedLeaguesRepositoryProvider, fantasyLeaguesRepositoryProvider);
  }

  /**
   * Builds the use case from resolved repositories, with the imported-leagues slot first.
   */
  public static JoinRaldaRoUseCase newInstance(LeagueRepository importedLeaguesRepository,
      LeagueRepository2 fantasyLeaguesRepository) {
    return new JoinRaldaRoUseCase(importedLeaguesRepository, fantasyLeaguesRepository);
  }
}
