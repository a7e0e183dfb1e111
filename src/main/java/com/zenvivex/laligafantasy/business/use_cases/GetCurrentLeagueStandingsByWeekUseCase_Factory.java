/*
 * Builds GetCurrentLeagueStandingsByWeekUseCase for dependency injection from a provider of
 * GetCurrentLeagueIdUseCase and a provider of app.ranking.RankingRepository. The constructor and
 * create() only store the providers. get() resolves both and hands them to newInstance, which
 * calls the use case constructor in the same order. Each get() call resolves both providers again
 * and returns a new use case.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueIdUseCase;

import javax.inject.Provider;

import app.ranking.RankingRepository;

import dagger.internal.Factory;

public final class GetCurrentLeagueStandingsByWeekUseCase_Factory implements Factory<GetCurrentLeagueStandingsByWeekUseCase> {
  private final Provider<GetCurrentLeagueIdUseCase> getCurrentLeagueIdUseCaseProvider;

  /**
   * Typed to app.ranking.RankingRepository. A separate ranking.RankingRepository feeds
   * GetFantasyStandingsUseCase, so the import decides which one arrives here.
   */
  private final Provider<RankingRepository> leagueRankingRepositoryProvider;

  public GetCurrentLeagueStandingsByWeekUseCase_Factory(
      Provider<GetCurrentLeagueIdUseCase> getCurrentLeagueIdUseCaseProvider,
      Provider<RankingRepository> leagueRankingRepositoryProvider) {
    this.getCurrentLeagueIdUseCaseProvider = getCurrentLeagueIdUseCaseProvider;
    this.leagueRankingRepositoryProvider = leagueRankingRepositoryProvider;
  }

  @Override
  public GetCurrentLeagueStandingsByWeekUseCase get() {
    return newInstance(getCurrentLeagueIdUseCaseProvider.get(), leagueRankingRepositoryProvider.get());
  }

  public static GetCurrentLeagueStandingsByWeekUseCase_Factory create(
      Provider<GetCurrentLeagueIdUseCase> getCurrentLeagueIdUseCaseProvider,
      Provider<RankingRepository> leagueRankingRepositoryProvider) {
    return new GetCurrentLeagueStandingsByWeekUseCase_Factory(getCurrentLeagueIdUseCaseProvider, leagueRankingRepositoryProvider);
  }

  public static GetCurrentLeagueStandingsByWeekUseCase newInstance(
      GetCurrentLeagueIdUseCase getCurrentLeagueIdUseCase,
      RankingRepository leagueRankingRepository) {
    return new GetCurrentLeagueStandingsByWeekUseCase(getCurrentLeagueIdUseCase, leagueRankingRepository);
  }
}
