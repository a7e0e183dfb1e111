/*
 * Dagger factory that builds ResetCurrentLeagueDataUseCase from a CurrentLeaguesRepository
 * provider and a LeaguesConfigurationsRepository provider. Both are stored and read only when
 * get() is called.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import app.fantasy.core.data.repository.leaguesconfigurations.LeaguesConfigurationsRepository;
import app.core.data.domain.repository.currentleagues.CurrentLeaguesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResetCurrentLeagueDataUseCase_Factory implements Factory<ResetCurrentLeagueDataUseCase> {
  private final Provider<CurrentLeaguesRepository> currentLeaguesRepositoryProvider;

  private final Provider<LeaguesConfigurationsRepository> leaguesConfigurationsRepositoryProvider;

  /**
   * Only stores the providers; create() forwards to this in the same order.
   */
  public ResetCurrentLeagueDataUseCase_Factory(
      Provider<CurrentLeaguesRepository> currentLeaguesRepositoryProvider,
      Provider<LeaguesConfigurationsRepository> leaguesConfigurationsRepositoryProvider) {
    this.currentLeaguesRepositoryProvider = currentLeaguesRepositoryProvider;
    this.leaguesConfigurationsRepositoryProvider = leaguesConfigurationsRepositoryProvider;
  }

  /**
   * Reads both providers, current-leagues first, and wraps the results in a new use case each
   * call.
   */
  @Override
  public ResetCurrentLeagueDataUseCase get() {
    return newInstance(currentLeaguesRepositoryProvider.get(), leaguesConfigurationsRepositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor.
   */
  public static ResetCurrentLeagueDataUseCase_Factory create(
      Provider<CurrentLeaguesRepository> currentLeaguesRepositoryProvider,
      Provider<LeaguesConfigurationsRepository> leaguesConfigurationsRepositoryProvider) {
    return new ResetCurrentLeagueDataUseCase_Factory(currentLeaguesRepositoryProvider, leaguesConfigurationsRepositoryProvider);
  }

  /**
   * Builds the use case from ready repositories in constructor order; get() routes through here.
   */
  public static ResetCurrentLeagueDataUseCase newInstance(
      CurrentLeaguesRepository currentLeaguesRepository,
      LeaguesConfigurationsRepository leaguesConfigurationsRepository) {
    return new ResetCurrentLeagueDataUseCase(currentLeaguesRepository, leaguesConfigurationsRepository);
  }
}
