/*
 * Supplies GetCurrentLeagueTotalStandingsUseCase to dependency injection, pairing a
 * GetCurrentLeagueIdUseCase provider with an app.ranking.RankingRepository provider. Nothing is
 * resolved when the factory is built. get() asks each provider for a value and passes both results
 * to newInstance in the order the use case constructor expects, so every call returns a new use
 * case.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueIdUseCase;

import javax.inject.Provider;

import app.ranking.RankingRepository;

import dagger.internal.Factory;

public final class GetCurrentLeagueTotalStandingsUseCase_Factory implements Factory<GetCurrentLeagueTotalStandingsUseCase> {
  private final Provider<GetCurrentLeagueIdUseCase> getCurrentLeagueIdUseCaseProvider;

  private final Provider<RankingRepository> leagueRankingRepositoryProvider;

  public GetCurrentLeagueTotalStandingsUseCase_Factory(
      Provider<GetCurrentLeagueIdUseCase> getCurrentLeagueIdUseCaseProvider,
      Provider<RankingRepository> leagueRankingRepositoryProvider) {
    this.getCurrentLeagueIdUseCaseProvider = getCurrentLeagueIdUseCaseProvider;
    this.leagueRankingRepositoryProvider = leagueRankingRepositoryProvider;
  }

  @Override
  public GetCurrentLeagueTotalStandingsUseCase get() {
    // Java evaluates arguments left to right, so the league id use case is resolved before the
    // ranking repository. If the first provider throws, the second is never asked.
    return newInstance(getCurrentLeagueIdUseCaseProvider.get(), leagueRankingRepositoryProvider.get());
  }

  public static GetCurrentLeagueTotalStandingsUseCase_Factory create(
      Provider<GetCurrentLeagueIdUseCase> getCurrentLeagueIdUseCaseProvider,
      Provider<RankingRepository> leagueRankingRepositoryProvider) {
    return new GetCurrentLeagueTotalStandingsUseCase_Factory(getCurrentLeagueIdUseCaseProvider, leagueRankingRepositoryProvider);
  }

  public static GetCurrentLeagueTotalStandingsUseCase newInstance(
      GetCurrentLeagueIdUseCase getCurrentLeagueIdUseCase,
      RankingRepository leagueRankingRepository) {
    return new GetCurrentLeagueTotalStandingsUseCase(getCurrentLeagueIdUseCase, leagueRankingRepository);
  }
}
