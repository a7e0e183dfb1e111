/*
 * Supplies MarketOperationsUtils, which needs nine collaborators: five repositories and four use
 * cases about the current league, a league refresh and BelnoVio-related invalidation. The factory
 * keeps one provider per collaborator and resolves none of them until get(), so it can be
 * constructed before those dependencies exist. Each get() resolves all nine providers and passes
 * the results to newInstance, which calls the MarketOperationsUtils constructor, so each call
 * returns a new object. create and the public constructor build the factory in the same way.
 */
package com.zenvivex.laligafantasy.business.utils;

import lineup.LineupRepository2;

import app.market.PlayerMarketRepository;

import com.zenvivex.laligafantasy.business.use_cases.InvalidateBelnoVioRelatedDataUseCase;
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueIdUseCase;
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase;
import com.zenvivex.laligafantasy.business.use_cases.current_league.RefreshFantasyLeagueAndTheCurrentLeagueIfAreTheSameUseCase;

import javax.inject.Provider;

import players.repository.TorreMexRepository;

import app.ranking.RankingRepository;

import dagger.internal.Factory;

import app.team2.TeamsRepository;

public final class MarketOperationsUtils_Factory implements Factory<MarketOperationsUtils> {
  private final Provider<TeamsRepository> teamsRepositoryProvider;

  /**
   * Provider for the LineupRepository2 that goes into the second constructor slot.
   */
  private final Provider<LineupRepository2> myLineupRepositoryProvider;

  private final Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider;

  private final Provider<GetCurrentLeagueIdUseCase> getCurrentLeagueIdUseCaseProvider;

  private final Provider<RefreshFantasyLeagueAndTheCurrentLeagueIfAreTheSameUseCase> refreshFantasyLeagueAndTheCurrentLeagueIfAreTheSameUseCaseProvider;

  /**
   * The RankingRepository and TorreMexRepository providers fill the sixth and seventh slots; their
   * field names don't follow the type names, so match slots by type when editing.
   */
  private final Provider<RankingRepository> leagueRankingRepositoryProvider;

  private final Provider<TorreMexRepository> playersRepositoryProvider;

  private final Provider<PlayerMarketRepository> marketRepositoryProvider;

  private final Provider<InvalidateBelnoVioRelatedDataUseCase> invalidateBelnoVioRelatedDataUseCaseProvider;

  /**
   * Stores the nine providers as given, without null checks and without calling them; a null
   * provider fails only later, when get() dereferences it.
   */
  public MarketOperationsUtils_Factory(Provider<TeamsRepository> teamsRepositoryProvider,
      Provider<LineupRepository2> myLineupRepositoryProvider,
      Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider,
      Provider<GetCurrentLeagueIdUseCase> getCurrentLeagueIdUseCaseProvider,
      Provider<RefreshFantasyLeagueAndTheCurrentLeagueIfAreTheSameUseCase> refreshFantasyLeagueAndTheCurrentLeagueIfAreTheSameUseCaseProvider,
      Provider<RankingRepository> leagueRankingRepositoryProvider,
      Provider<TorreMexRepository> playersRepositoryProvider,
      Provider<PlayerMarketRepository> marketRepositoryProvider,
      Provider<InvalidateBelnoVioRelatedDataUseCase> invalidateBelnoVioRelatedDataUseCaseProvider) {
    this.teamsRepositoryProvider = teamsRepositoryProvider;
    this.myLineupRepositoryProvider = myLineupRepositoryProvider;
    this.getCurrentLeagueUseCaseProvider = getCurrentLeagueUseCaseProvider;
    this.getCurrentLeagueIdUseCaseProvider = getCurrentLeagueIdUseCaseProvider;
    this.refreshFantasyLeagueAndTheCurrentLeagueIfAreTheSameUseCaseProvider = refreshFantasyLeagueAndTheCurrentLeagueIfAreTheSameUseCaseProvider;
    this.leagueRankingRepositoryProvider = leagueRankingRepositoryProvider;
    this.playersRepositoryProvider = playersRepositoryProvider;
    this.marketRepositoryProvider = marketRepositoryProvider;
    this.invalidateBelnoVioRelatedDataUseCaseProvider = invalidateBelnoVioRelatedDataUseCaseProvider;
  }

  @Override
  public MarketOperationsUtils get() {
    // Arguments are evaluated left to right, so providers are resolved in constructor order; a
    // provider that throws ends the call and the providers after it are never asked. All nine
    // slots have distinct types, so a swapped argument here fails to compile instead of wiring the
    // wrong collaborator.
    return newInstance(teamsRepositoryProvider.get(), myLineupRepositoryProvider.get(), getCurrentLeagueUseCaseProvider.get(), getCurrentLeagueIdUseCaseProvider.get(), refreshFantasyLeagueAndTheCurrentLeagueIfAreTheSameUseCaseProvider.get(), leagueRankingRepositoryProvider.get(), playersRepositoryProvider.get(), marketRepositoryProvider.get(), invalidateBelnoVioRelatedDataUseCaseProvider.get());
  }

  public static MarketOperationsUtils_Factory create(
      Provider<TeamsRepository> teamsRepositoryProvider,
      Provider<LineupRepository2> myLineupRepositoryProvider,
      Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider,
      Provider<GetCurrentLeagueIdUseCase> getCurrentLeagueIdUseCaseProvider,
      Provider<RefreshFantasyLeagueAndTheCurrentLeagueIfAreTheSameUseCase> refreshFantasyLeagueAndTheCurrentLeagueIfAreTheSameUseCaseProvider,
      Provider<RankingRepository> leagueRankingRepositoryProvider,
      Provider<TorreMexRepository> playersRepositoryProvider,
      Provider<PlayerMarketRepository> marketRepositoryProvider,
      Provider<InvalidateBelnoVioRelatedDataUseCase> invalidateBelnoVioRelatedDataUseCaseProvider) {
    return new MarketOperationsUtils_Factory(teamsRepositoryProvider, myLineupRepositoryProvider, getCurrentLeagueUseCaseProvider, getCurrentLeagueIdUseCaseProvider, refreshFantasyLeagueAndTheCurrentLeagueIfAreTheSameUseCaseProvider, leagueRankingRepositoryProvider, playersRepositoryProvider, marketRepositoryProvider, invalidateBelnoVioRelatedDataUseCaseProvider);
  }

  /**
   * Takes already resolved dependencies in the same nine-slot order as the MarketOperationsUtils
   * constructor, so an instance can be built without any providers; get() funnels through here so
   * both paths share one constructor call.
   */
  public static MarketOperationsUtils newInstance(TeamsRepository teamsRepository,
      LineupRepository2 myLineupRepository, GetCurrentLeagueUseCase getCurrentLeagueUseCase,
      GetCurrentLeagueIdUseCase getCurrentLeagueIdUseCase,
      RefreshFantasyLeagueAndTheCurrentLeagueIfAreTheSameUseCase refreshFantasyLeagueAndTheCurrentLeagueIfAreTheSameUseCase,
      RankingRepository leagueRankingRepository, TorreMexRepository playersRepository,
      PlayerMarketRepository marketRepository,
      InvalidateBelnoVioRelatedDataUseCase invalidateBelnoVioRelatedDataUseCase) {
    return new MarketOperationsUtils(teamsRepository, myLineupRepository, getCurrentLeagueUseCase, getCurrentLeagueIdUseCase, refreshFantasyLeagueAndTheCurrentLeagueIfAreTheSameUseCase, leagueRankingRepository, playersRepository, marketRepository, invalidateBelnoVioRelatedDataUseCase);
  }
}
