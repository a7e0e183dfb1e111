/*
 * Builds GetATeamWithoutLeagueContextUseCase objects from one TeamRepository provider, with get()
 * delegating to the static newInstance() so both routes call the same constructor.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.team2.TeamRepository;

public final class GetATeamWithoutLeagueContextUseCase_Factory implements Factory<GetATeamWithoutLeagueContextUseCase> {
  private final Provider<TeamRepository> teamsRepositoryProvider;

  public GetATeamWithoutLeagueContextUseCase_Factory(
      Provider<TeamRepository> teamsRepositoryProvider) {
    this.teamsRepositoryProvider = teamsRepositoryProvider;
  }

  @Override
  public GetATeamWithoutLeagueContextUseCase get() {
    // The repository provider is asked once per get() call, and the factory stores nothing the
    // provider returns.
    return newInstance(teamsRepositoryProvider.get());
  }

  public static GetATeamWithoutLeagueContextUseCase_Factory create(
      Provider<TeamRepository> teamsRepositoryProvider) {
    return new GetATeamWithoutLeagueContextUseCase_Factory(teamsRepositoryProvider);
  }

  public static GetATeamWithoutLeagueContextUseCase newInstance(TeamRepository teamsRepository) {
    return new GetATeamWithoutLeagueContextUseCase(teamsRepository);
  }
}
