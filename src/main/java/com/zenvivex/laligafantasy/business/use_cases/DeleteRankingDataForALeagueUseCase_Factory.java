/*
 * Supplies DeleteRankingDataForALeagueUseCase objects, each created on get() from the
 * RankingRepository that the stored provider returns at that moment.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import javax.inject.Provider;

import app.ranking.RankingRepository;

import dagger.internal.Factory;

public final class DeleteRankingDataForALeagueUseCase_Factory
    implements Factory<DeleteRankingDataForALeagueUseCase> {
  /**
   * Held unresolved, so the repository is fetched on each get() call rather than once when the
   * factory is built.
   */
  private final Provider<RankingRepository> leagueRankingRepositoryProvider;

  public DeleteRankingDataForALeagueUseCase_Factory(
      Provider<RankingRepository> leagueRankingRepositoryProvider) {
    this.leagueRankingRepositoryProvider = leagueRankingRepositoryProvider;
  }

  public static DeleteRankingDataForALeagueUseCase_Factory create(
      Provider<RankingRepository> leagueRankingRepositoryProvider) {
    return new DeleteRankingDataForALeagueUseCase_Factory(leagueRankingRepositoryProvider);
  }

  /**
   * A direct construction path for a caller that already has the repository.
   */
  public static DeleteRankingDataForALeagueUseCase newInstance(
      RankingRepository leagueRankingRepository) {
    return new DeleteRankingDataForALeagueUseCase(leagueRankingRepository);
  }

  @Override
  public DeleteRankingDataForALeagueUseCase get() {
    return newInstance(leagueRankingRepositoryProvider.get());
  }
}
