/*
 * Supplies JoinPublicLeagueUseCase objects to Dagger with the same dependency shape as the
 * private-league factory. LeagueRepository2 and SetNewCurrentLeagueUseCase Providers are stored at
 * construction. Each get() asks both for a value and hands them, repository first, to newInstance,
 * which constructs a new use case per call.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import com.zenvivex.laligafantasy.business.use_cases.current_league.SetNewCurrentLeagueUseCase;

import app.league2.LeagueRepository2;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class JoinPublicLeagueUseCase_Factory implements Factory<JoinPublicLeagueUseCase> {
  private final Provider<LeagueRepository2> fantasyLeaguesRepositoryProvider;

  /**
   * The SetNewCurrentLeagueUseCase dependency is itself a Dagger-built use case and is resolved
   * through its provider at each get().
   */
  private final Provider<SetNewCurrentLeagueUseCase> setNewCurrentLeagueUseCaseProvider;

  public JoinPublicLeagueUseCase_Factory(
      Provider<LeagueRepository2> fantasyLeaguesRepositoryProvider,
      Provider<SetNewCurrentLeagueUseCase> setNewCurrentLeagueUseCaseProvider) {
    this.fantasyLeaguesRepositoryProvider = fantasyLeaguesRepositoryProvider;
    this.setNewCurrentLeagueUseCaseProvider = setNewCurrentLeagueUseCaseProvider;
  }

  @Override
  public JoinPublicLeagueUseCase get() {
    // The repository provider is evaluated before the use case provider, following Java's
    // left-to-right argument order.
    return newInstance(fantasyLeaguesRepositoryProvider.get(), setNewCurrentLeagueUseCaseProvider.get());
  }

  public static JoinPublicLeagueUseCase_Factory create(
      Provider<LeagueRepository2> fantasyLeaguesRepositoryProvider,
      Provider<SetNewCurrentLeagueUseCase> setNewCurrentLeagueUseCaseProvider) {
    return new JoinPublicLeagueUseCase_Factory(fantasyLeaguesRepositoryProvider, setNewCurrentLeagueUseCaseProvider);
  }

  /**
   * Can be called with ready instances, for example outside a Dagger graph; sncluc is passed
   * straight to the constructor.
   */
  public static JoinPublicLeagueUseCase newInstance(
      LeagueRepository2 fantasyLeaguesRepository, SetNewCurrentLeagueUseCase sncluc) {
    return new JoinPublicLeagueUseCase(fantasyLeaguesRepository, sncluc);
  }
}
