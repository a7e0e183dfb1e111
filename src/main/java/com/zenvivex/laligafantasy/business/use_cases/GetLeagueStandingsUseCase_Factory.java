/*
 * Dagger factory for GetLeagueStandingsUseCase. create stores the current-league and ranking
 * providers, and get resolves both and passes them through newInstance to the injected
 * constructor.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import fantasy.data.core.domain.repositories.leagueranking.LeagueRankingRepository;
import app.core.data.domain.repository.currentleagues.CurrentLeaguesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetLeagueStandingsUseCase_Factory implements Factory<GetLeagueStandingsUseCase> {
  private final Provider<CurrentLeaguesRepository> currentLeaguesRepositoryProvider;

  private final Provider<LeagueRankingRepository> leagueRankingRepositoryProvider;

  public GetLeagueStandingsUseCase_Factory(
      Provider<CurrentLeaguesRepository> currentLeaguesRepositoryProvider,
      Provider<LeagueRankingRepository> leagueRankingRepositoryProvider) {
    this.currentLeaguesRepositoryProvider = currentLeaguesRepositoryProvider;
    this.leagueRankingRepositoryProvider = leagueRankingRepositoryProvider;
  }

  @Override
  public GetLeagueStandingsUseCase get() {
    // The current-league provider is read before the ranking provider, in the same order the
    // constructor takes them; each get gives a new use case.
    return newInstance(currentLeaguesRepositoryProvider.get(), leagueRankingRepositoryProvider.get());
  }

  public static GetLeagueStandingsUseCase_Factory create(
      Provider<CurrentLeaguesRepository> currentLeaguesRepositoryProvider,
      Provider<LeagueRankingRepository> leagueRankingRepositoryProvider) {
    return new GetLeagueStandingsUseCase_Factory(currentLeaguesRepositoryProvider, leagueRankingRepositoryProvider);
  }

  /**
   * The constructor rejects a null for either repository, so a null from a provider fails here.
   */
  public static GetLeagueStandingsUseCase newInstance(
      CurrentLeaguesRepository currentLeaguesRepository,
      LeagueRankingRepository leagueRankingRepository) {
    return new GetLeagueStandingsUseCase(currentLeaguesRepository, leagueRankingRepository);
  }
}
