/*
 * Supplies GetMyTeamUseCase to Dagger from the current-league use case and a TeamsRepository. Both
 * providers are held unresolved until get(), which fetches one value from each and hands them to
 * newInstance. newInstance can also be called directly with prepared objects, bypassing the
 * providers entirely.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase;

import javax.inject.Provider;

import app.team2.TeamsRepository;

import dagger.internal.Factory;

public final class GetMyTeamUseCase_Factory implements Factory<GetMyTeamUseCase> {
  private final Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider;

  private final Provider<TeamsRepository> teamsRepositoryProvider;

  public GetMyTeamUseCase_Factory(Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider,
      Provider<TeamsRepository> teamsRepositoryProvider) {
    this.getCurrentLeagueUseCaseProvider = getCurrentLeagueUseCaseProvider;
    this.teamsRepositoryProvider = teamsRepositoryProvider;
  }

  @Override
  public GetMyTeamUseCase get() {
    // The providers are queried anew on every call, so the repository lookup repeats each time.
    return newInstance(getCurrentLeagueUseCaseProvider.get(), teamsRepositoryProvider.get());
  }

  public static GetMyTeamUseCase_Factory create(
      Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider,
      Provider<TeamsRepository> teamsRepositoryProvider) {
    return new GetMyTeamUseCase_Factory(getCurrentLeagueUseCaseProvider, teamsRepositoryProvider);
  }

  public static GetMyTeamUseCase newInstance(GetCurrentLeagueUseCase getCurrentLeagueUseCase,
      TeamsRepository teamsRepository) {
    return new GetMyTeamUseCase(getCurrentLeagueUseCase, teamsRepository);
  }
}
