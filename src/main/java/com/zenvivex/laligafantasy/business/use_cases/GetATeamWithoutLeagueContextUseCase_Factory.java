package com.zenvivex.laligafantasy.business.use_cases;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.team2.TeamsRepository;

/**
 * Holds only the repository provider, so every get() returns a new
 * GetATeamWithoutLeagueContextUseCase.
 */
public final class GetATeamWithoutLeagueContextUseCase_Factory implements Factory<GetATeamWithoutLeagueContextUseCase> {
  private final Provider<TeamsRepository> teamsRepositoryProvider;

  public GetATeamWithoutLeagueContextUseCase_Factory(
      Provider<TeamsRepository> teamsRepositoryProvider) {
    this.teamsRepositoryProvider = teamsRepositoryProvider;
  }

  @Override
  public GetATeamWithoutLeagueContextUseCase get() {
    // The repository is resolved when get() runs, not when the factory is created.
    return newInstance(teamsRepositoryProvider.get());
  }

  public static GetATeamWithoutLeagueContextUseCase_Factory create(
      Provider<TeamsRepository> teamsRepositoryProvider) {
    return new GetATeamWithoutLeagueContextUseCase_Factory(teamsRepositoryProvider);
  }

  public static GetATeamWithoutLeagueContextUseCase newInstance(TeamsRepository teamsRepository) {
    return new GetATeamWithoutLeagueContextUseCase(teamsRepository);
  }
}
