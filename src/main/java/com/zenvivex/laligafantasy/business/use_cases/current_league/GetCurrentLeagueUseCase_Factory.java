/*
 * Builds GetCurrentLeagueUseCase objects with the same dependencies as the id variant: a
 * CurrentLeagueRepository and an InitCurrentLeagueUseCase. Both are read on each get() call and
 * handed to newInstance. GetAppAdvertisingDataUseCase and AnalyticsUseCase list this use case
 * among their own dependencies.
 */
package com.zenvivex.laligafantasy.business.use_cases.current_league;

import javax.inject.Provider;

import app.currentleague.CurrentLeagueRepository;

import dagger.internal.Factory;

public final class GetCurrentLeagueUseCase_Factory implements Factory<GetCurrentLeagueUseCase> {
  private final Provider<CurrentLeagueRepository> currentLeagueRepositoryProvider;

  private final Provider<InitCurrentLeagueUseCase> initCurrentLeagueUseCaseProvider;

  public GetCurrentLeagueUseCase_Factory(
      Provider<CurrentLeagueRepository> currentLeagueRepositoryProvider,
      Provider<InitCurrentLeagueUseCase> initCurrentLeagueUseCaseProvider) {
    this.currentLeagueRepositoryProvider = currentLeagueRepositoryProvider;
    this.initCurrentLeagueUseCaseProvider = initCurrentLeagueUseCaseProvider;
  }

  @Override
  public GetCurrentLeagueUseCase get() {
    // One call reads each provider once and returns a new instance; two calls give two instances
    // and four provider reads.
    return newInstance(currentLeagueRepositoryProvider.get(), initCurrentLeagueUseCaseProvider.get());
  }

  public static GetCurrentLeagueUseCase_Factory create(
      Provider<CurrentLeagueRepository> currentLeagueRepositoryProvider,
      Provider<InitCurrentLeagueUseCase> initCurrentLeagueUseCaseProvider) {
    return new GetCurrentLeagueUseCase_Factory(currentLeagueRepositoryProvider, initCurrentLeagueUseCaseProvider);
  }

  public static GetCurrentLeagueUseCase newInstance(
      CurrentLeagueRepository currentLeagueRepository,
      InitCurrentLeagueUseCase initCurrentLeagueUseCase) {
    // The constructor receives the two values by position, in the same order as the fields and
    // create.
    return new GetCurrentLeagueUseCase(currentLeagueRepository, initCurrentLeagueUseCase);
  }
}
