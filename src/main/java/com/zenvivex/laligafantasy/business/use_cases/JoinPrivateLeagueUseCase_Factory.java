/*
 * Supplies JoinPrivateLeagueUseCase objects to Dagger. A LeagueRepository2 Provider and a
 * SetNewCurrentLeagueUseCase Provider are stored at construction. Each get() draws one of each and
 * passes them through newInstance to the constructor, in that order, creating a new use case per
 * call.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import com.zenvivex.laligafantasy.business.use_cases.current_league.SetNewCurrentLeagueUseCase;

import app.league2.LeagueRepository2;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class JoinPrivateLeagueUseCase_Factory implements Factory<JoinPrivateLeagueUseCase> {
  private final Provider<LeagueRepository2> fantasyLeaguesRepositoryProvider;

  /**
   * Another use case is injected here, so Dagger must be able to build SetNewCurrentLeagueUseCase
   * for this factory to work.
   */
  private final Provider<SetNewCurrentLeagueUseCase> setNewCurrentLeagueUseCaseProvider;

  public JoinPrivateLeagueUseCase_Factory(
      Provider<LeagueRepository2> fantasyLeaguesRepositoryProvider,
      Provider<SetNewCurrentLeagueUseCase> setNewCurrentLeagueUseCaseProvider) {
    this.fantasyLeaguesRepositoryProvider = fantasyLeaguesRepositoryProvider;
    this.setNewCurrentLeagueUseCaseProvider = setNewCurrentLeagueUseCaseProvider;
  }

  @Override
  public JoinPrivateLeagueUseCase get() {
    // Both providers are queried on every call, repository first.
    return newInstance(fantasyLeaguesRepositoryProvider.get(), setNewCurrentLeagueUseCaseProvider.get());
  }

  public static JoinPrivateLeagueUseCase_Factory create(
      Provider<LeagueRepository2> fantasyLeaguesRepositoryProvider,
      Provider<SetNewCurrentLeagueUseCase> setNewCurrentLeagueUseCaseProvider) {
    return new JoinPrivateLeagueUseCase_Factory(fantasyLeaguesRepositoryProvider, setNewCurrentLeagueUseCaseProvider);
  }

  /**
   * The parameter name sncluc is kept as is; it carries the SetNewCurrentLeagueUseCase instance.
   */
  public static JoinPrivateLeagueUseCase newInstance(
      LeagueRepository2 fantasyLeaguesRepository, SetNewCurrentLeagueUseCase sncluc) {
    return new JoinPrivateLeagueUseCase(fantasyLeaguesRepository, sncluc);
  }
}
