/*
 * Creates GetMyLineupByWeekUseCase for Dagger out of two collaborators: the current-league use
 * case and the use case that fetches a lineup by week. Providers are stored at construction and
 * only resolved inside get(), so building the factory never triggers creation of either
 * dependency. newInstance takes already-built values and is the one call site of the use case
 * constructor.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GetMyLineupByWeekUseCase_Factory implements Factory<GetMyLineupByWeekUseCase> {
  private final Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider;

  private final Provider<GetALineupByWeekUseCase> getALineupByWeekUseCaseProvider;

  public GetMyLineupByWeekUseCase_Factory(
      Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider,
      Provider<GetALineupByWeekUseCase> getALineupByWeekUseCaseProvider) {
    this.getCurrentLeagueUseCaseProvider = getCurrentLeagueUseCaseProvider;
    this.getALineupByWeekUseCaseProvider = getALineupByWeekUseCaseProvider;
  }

  @Override
  public GetMyLineupByWeekUseCase get() {
    // Resolves the current-league provider before the lineup-by-week provider, matching the
    // constructor's parameter order.
    return newInstance(getCurrentLeagueUseCaseProvider.get(), getALineupByWeekUseCaseProvider.get());
  }

  public static GetMyLineupByWeekUseCase_Factory create(
      Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider,
      Provider<GetALineupByWeekUseCase> getALineupByWeekUseCaseProvider) {
    return new GetMyLineupByWeekUseCase_Factory(getCurrentLeagueUseCaseProvider, getALineupByWeekUseCaseProvider);
  }

  public static GetMyLineupByWeekUseCase newInstance(
      GetCurrentLeagueUseCase getCurrentLeagueUseCase,
      GetALineupByWeekUseCase getALineupByWeekUseCase) {
    return new GetMyLineupByWeekUseCase(getCurrentLeagueUseCase, getALineupByWeekUseCase);
  }
}
