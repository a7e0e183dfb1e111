/*
 * Produces GetMyLineupUseCase objects for Dagger, combining a LineupRepository2 with the
 * current-league use case. The constructor and create only keep the two providers. get() resolves
 * both on each call and forwards them to newInstance, which runs the use case constructor.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import lineup.LineupRepository2;

import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GetMyLineupUseCase_Factory implements Factory<GetMyLineupUseCase> {
  private final Provider<LineupRepository2> myLineupRepositoryProvider;

  private final Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider;

  public GetMyLineupUseCase_Factory(Provider<LineupRepository2> myLineupRepositoryProvider,
      Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider) {
    this.myLineupRepositoryProvider = myLineupRepositoryProvider;
    this.getCurrentLeagueUseCaseProvider = getCurrentLeagueUseCaseProvider;
  }

  @Override
  public GetMyLineupUseCase get() {
    // Nothing is cached here, so two get() calls produce two separate use case objects even if the
    // providers hand back shared dependencies.
    return newInstance(myLineupRepositoryProvider.get(), getCurrentLeagueUseCaseProvider.get());
  }

  public static GetMyLineupUseCase_Factory create(
      Provider<LineupRepository2> myLineupRepositoryProvider,
      Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider) {
    return new GetMyLineupUseCase_Factory(myLineupRepositoryProvider, getCurrentLeagueUseCaseProvider);
  }

  public static GetMyLineupUseCase newInstance(LineupRepository2 myLineupRepository,
      GetCurrentLeagueUseCase getCurrentLeagueUseCase) {
    return new GetMyLineupUseCase(myLineupRepository, getCurrentLeagueUseCase);
  }
}
