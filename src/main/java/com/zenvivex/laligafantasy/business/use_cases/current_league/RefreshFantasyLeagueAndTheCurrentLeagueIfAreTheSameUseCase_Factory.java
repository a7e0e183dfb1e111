/*
 * Builds RefreshFantasyLeagueAndTheCurrentLeagueIfAreTheSameUseCase objects from a
 * GetCurrentLeagueIdUseCase, a LeagueRepository2 and a CurrentLeagueRepository. get() reads the
 * three providers in that order and passes them to newInstance. create and the constructor only
 * store the providers.
 */
package com.zenvivex.laligafantasy.business.use_cases.current_league;

import app.league2.LeagueRepository2;

import javax.inject.Provider;

import app.currentleague.CurrentLeagueRepository;

import dagger.internal.Factory;

public final class RefreshFantasyLeagueAndTheCurrentLeagueIfAreTheSameUseCase_Factory implements Factory<RefreshFantasyLeagueAndTheCurrentLeagueIfAreTheSameUseCase> {
  /**
   * This is the one use case dependency. When it comes from GetCurrentLeagueIdUseCase_Factory,
   * each get() also builds that use case and, through it, an InitCurrentLeagueUseCase.
   */
  private final Provider<GetCurrentLeagueIdUseCase> getCurrentLeagueIdUseCaseProvider;

  private final Provider<LeagueRepository2> fantasyLeaguesRepositoryProvider;

  private final Provider<CurrentLeagueRepository> currentLeagueRepositoryProvider;

  public RefreshFantasyLeagueAndTheCurrentLeagueIfAreTheSameUseCase_Factory(
      Provider<GetCurrentLeagueIdUseCase> getCurrentLeagueIdUseCaseProvider,
      Provider<LeagueRepository2> fantasyLeaguesRepositoryProvider,
      Provider<CurrentLeagueRepository> currentLeagueRepositoryProvider) {
    this.getCurrentLeagueIdUseCaseProvider = getCurrentLeagueIdUseCaseProvider;
    this.fantasyLeaguesRepositoryProvider = fantasyLeaguesRepositoryProvider;
    this.currentLeagueRepositoryProvider = currentLeagueRepositoryProvider;
  }

  @Override
  public RefreshFantasyLeagueAndTheCurrentLeagueIfAreTheSameUseCase get() {
    // Builds a new instance every time, with three provider reads per call, so five calls make
    // fifteen reads.
    return newInstance(getCurrentLeagueIdUseCaseProvider.get(), fantasyLeaguesRepositoryProvider.get(), currentLeagueRepositoryProvider.get());
  }

  public static RefreshFantasyLeagueAndTheCurrentLeagueIfAreTheSameUseCase_Factory create(
      Provider<GetCurrentLeagueIdUseCase> getCurrentLeagueIdUseCaseProvider,
      Provider<LeagueRepository2> fantasyLeaguesRepositoryProvider,
      Provider<CurrentLeagueRepository> currentLeagueRepositoryProvider) {
    return new RefreshFantasyLeagueAndTheCurrentLeagueIfAreTheSameUseCase_Factory(getCurrentLeagueIdUseCaseProvider, fantasyLeaguesRepositoryProvider, currentLeagueRepositoryProvider);
  }

  public static RefreshFantasyLeagueAndTheCurrentLeagueIfAreTheSameUseCase newInstance(
      GetCurrentLeagueIdUseCase getCurrentLeagueIdUseCase,
      LeagueRepository2 fantasyLeaguesRepository,
      CurrentLeagueRepository currentLeagueRepository) {
    // Keep this argument order aligned with the use case constructor and with get(), which is the
    // only caller of newInstance in this class.
    return new RefreshFantasyLeagueAndTheCurrentLeagueIfAreTheSameUseCase(getCurrentLeagueIdUseCase, fantasyLeaguesRepository, currentLeagueRepository);
  }
}
