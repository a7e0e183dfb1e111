/*
 * Creates GetFantasyStandingsUseCase for dependency injection from a provider of
 * ranking.RankingRepository. The provider is resolved on each get() call, so each call returns a
 * new use case. newInstance builds one directly from a repository the caller already holds.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import ranking.RankingRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GetFantasyStandingsUseCase_Factory implements Factory<GetFantasyStandingsUseCase> {
  /**
   * Typed to ranking.RankingRepository. The league standings factories import
   * app.ranking.RankingRepository, so the import decides which repository arrives here.
   */
  private final Provider<RankingRepository> fantasyRankingsRepositoryFantasyProvider;

  public GetFantasyStandingsUseCase_Factory(
      Provider<RankingRepository> fantasyRankingsRepositoryFantasyProvider) {
    this.fantasyRankingsRepositoryFantasyProvider = fantasyRankingsRepositoryFantasyProvider;
  }

  @Override
  public GetFantasyStandingsUseCase get() {
    return newInstance(fantasyRankingsRepositoryFantasyProvider.get());
  }

  public static GetFantasyStandingsUseCase_Factory create(
      Provider<RankingRepository> fantasyRankingsRepositoryFantasyProvider) {
    return new GetFantasyStandingsUseCase_Factory(fantasyRankingsRepositoryFantasyProvider);
  }

  public static GetFantasyStandingsUseCase newInstance(
      RankingRepository fantasyRankingsRepositoryFantasy) {
    return new GetFantasyStandingsUseCase(fantasyRankingsRepositoryFantasy);
  }
}
