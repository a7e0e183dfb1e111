/*
 * Builds GetCurrentLeagueIdUseCase objects from a CurrentLeagueRepository provider and an
 * InitCurrentLeagueUseCase provider, reading both on each get() and passing them to newInstance.
 * GetCurrentLeagueUseCase takes the same two dependency types. GetAllSolnoBexUseCase and
 * RefreshFantasyLeagueAndTheCurrentLeagueIfAreTheSameUseCase both take this use case as a
 * dependency.
 */
package com.zenvivex.laligafantasy.business.use_cases.current_league;

import javax.inject.Provider;

import app.currentleague.CurrentLeagueRepository;

import dagger.internal.Factory;

public final class GetCurrentLeagueIdUseCase_Factory implements Factory<GetCurrentLeagueIdUseCase> {
  private final Provider<CurrentLeagueRepository> currentLeagueRepositoryProvider;

  /**
   * If this provider is an InitCurrentLeagueUseCase_Factory, each get() below also constructs an
   * InitCurrentLeagueUseCase from six providers.
   */
  private final Provider<InitCurrentLeagueUseCase> initCurrentLeagueUseCaseProvider;

  public GetCurrentLeagueIdUseCase_Factory(
      Provider<CurrentLeagueRepository> currentLeagueRepositoryProvider,
      Provider<InitCurrentLeagueUseCase> initCurrentLeagueUseCaseProvider) {
    this.currentLeagueRepositoryProvider = currentLeagueRepositoryProvider;
    this.initCurrentLeagueUseCaseProvider = initCurrentLeagueUseCaseProvider;
  }

  @Override
  public GetCurrentLeagueIdUseCase get() {
    // The repository is read before the init use case, and a new GetCurrentLeagueIdUseCase comes
    // back on every call.
    return newInstance(currentLeagueRepositoryProvider.get(), initCurrentLeagueUseCaseProvider.get());
  }

  public static GetCurrentLeagueIdUseCase_Factory create(
      Provider<CurrentLeagueRepository> currentLeagueRepositoryProvider,
      Provider<InitCurrentLeagueUseCase> initCurrentLeagueUseCaseProvider) {
    return new GetCurrentLeagueIdUseCase_Factory(currentLeagueRepositoryProvider, initCurrentLeagueUseCaseProvider);
  }

  public static GetCurrentLeagueIdUseCase newInstance(
      CurrentLeagueRepository currentLeagueRepository,
      InitCurrentLeagueUseCase initCurrentLeagueUseCase) {
    return new GetCurrentLeagueIdUseCase(currentLeagueRepository, initCurrentLeagueUseCase);
  }
}
