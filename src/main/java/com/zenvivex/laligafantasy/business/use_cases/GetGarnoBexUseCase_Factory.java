/*
 * Supplies GetGarnoBexUseCase instances to Dagger. The constructor stores the three providers and
 * they are only asked for values when get() runs, so building the factory needs none of the
 * dependencies to exist yet. get() and newInstance share one constructor call, which keeps the
 * argument order in one place.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueIdUseCase;
import com.zenvivex.laligafantasy.business.utils.TeamUtils;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.team2.TeamsRepository;

/**
 * Builds GetGarnoBexUseCase from the current-league-id use case, TeamsRepository and TeamUtils.
 */
public final class GetGarnoBexUseCase_Factory implements Factory<GetGarnoBexUseCase> {
  private final Provider<GetCurrentLeagueIdUseCase> getCurrentLeagueIdUseCaseProvider;

  private final Provider<TeamsRepository> teamsRepositoryProvider;

  private final Provider<TeamUtils> teamUtilsProvider;

  public GetGarnoBexUseCase_Factory(
      Provider<GetCurrentLeagueIdUseCase> getCurrentLeagueIdUseCaseProvider,
      Provider<TeamsRepository> teamsRepositoryProvider,
      Provider<TeamUtils> teamUtilsProvider) {
    this.getCurrentLeagueIdUseCaseProvider = getCurrentLeagueIdUseCaseProvider;
    this.teamsRepositoryProvider = teamsRepositoryProvider;
    this.teamUtilsProvider = teamUtilsProvider;
  }

  @Override
  public GetGarnoBexUseCase get() {
    // Java evaluates the arguments left to right, so the league-id use case is fetched first, then
    // the repository, then TeamUtils. A null provider field shows up here as a
    // NullPointerException, not in the constructor.
    return newInstance(getCurrentLeagueIdUseCaseProvider.get(), teamsRepositoryProvider.get(), teamUtilsProvider.get());
  }

  public static GetGarnoBexUseCase_Factory create(
      Provider<GetCurrentLeagueIdUseCase> getCurrentLeagueIdUseCaseProvider,
      Provider<TeamsRepository> teamsRepositoryProvider,
      Provider<TeamUtils> teamUtilsProvider) {
    return new GetGarnoBexUseCase_Factory(getCurrentLeagueIdUseCaseProvider, teamsRepositoryProvider, teamUtilsProvider);
  }

  public static GetGarnoBexUseCase newInstance(GetCurrentLeagueIdUseCase getCurrentLeagueIdUseCase,
      TeamsRepository teamsRepository, TeamUtils teamUtils) {
    return new GetGarnoBexUseCase(getCurrentLeagueIdUseCase, teamsRepository, teamUtils);
  }
}
