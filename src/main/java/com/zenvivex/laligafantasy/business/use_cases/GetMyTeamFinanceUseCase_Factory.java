/*
 * Supplies GetMyTeamFinanceUseCase to Dagger, pairing the current-league use case with a
 * TeamFinanceRepository. Holding providers instead of values defers creating either dependency
 * until get() is called, and get() repeats that lookup every time. newInstance is the direct path
 * for callers that already hold both objects, and it performs no null checks of its own.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase;

import javax.inject.Provider;

import teamfinance.TeamFinanceRepository;

import dagger.internal.Factory;

public final class GetMyTeamFinanceUseCase_Factory implements Factory<GetMyTeamFinanceUseCase> {
  private final Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider;

  private final Provider<TeamFinanceRepository> teamFinanceRepositoryProvider;

  public GetMyTeamFinanceUseCase_Factory(
      Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider,
      Provider<TeamFinanceRepository> teamFinanceRepositoryProvider) {
    this.getCurrentLeagueUseCaseProvider = getCurrentLeagueUseCaseProvider;
    this.teamFinanceRepositoryProvider = teamFinanceRepositoryProvider;
  }

  @Override
  public GetMyTeamFinanceUseCase get() {
    // The current-league use case comes first and the finance repository second, as the use case
    // constructor expects.
    return newInstance(getCurrentLeagueUseCaseProvider.get(), teamFinanceRepositoryProvider.get());
  }

  public static GetMyTeamFinanceUseCase_Factory create(
      Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider,
      Provider<TeamFinanceRepository> teamFinanceRepositoryProvider) {
    return new GetMyTeamFinanceUseCase_Factory(getCurrentLeagueUseCaseProvider, teamFinanceRepositoryProvider);
  }

  public static GetMyTeamFinanceUseCase newInstance(
      GetCurrentLeagueUseCase getCurrentLeagueUseCase,
      TeamFinanceRepository teamFinanceRepository) {
    return new GetMyTeamFinanceUseCase(getCurrentLeagueUseCase, teamFinanceRepository);
  }
}
