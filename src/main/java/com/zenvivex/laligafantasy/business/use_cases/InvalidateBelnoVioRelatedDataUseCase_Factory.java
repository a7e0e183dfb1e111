/*
 * Supplies InvalidateBelnoVioRelatedDataUseCase to Dagger's object graph. It keeps one
 * javax.inject Provider for each of the use case's seven constructor dependencies. The graph
 * builds the factory through create or the constructor. Each get call then resolves all seven
 * providers and passes the results to newInstance, which calls the use case constructor.
 * newInstance can also be called directly with instances that are already resolved, which skips
 * the providers. The factory's only state is its seven final provider fields, all fixed at
 * construction.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import app.market.PlayerMarketRepository;

import app.ranking.RankingRepository;

import app.team2.TeamsRepository;

import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueIdUseCase;
import com.zenvivex.laligafantasy.business.use_cases.current_league.RefreshFantasyLeagueAndTheCurrentLeagueIfAreTheSameUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import lineup.LineupRepository2;

import players.repository.TorreMexRepository;

/**
 * Builds InvalidateBelnoVioRelatedDataUseCase from seven providers. The factory never
 * caches, so every get() returns a fresh use case.
 */
public final class InvalidateBelnoVioRelatedDataUseCase_Factory implements Factory<InvalidateBelnoVioRelatedDataUseCase> {
  private final Provider<RefreshFantasyLeagueAndTheCurrentLeagueIfAreTheSameUseCase> refreshFantasyLeagueAndTheCurrentLeagueIfAreTheSameUseCaseProvider;

  private final Provider<GetCurrentLeagueIdUseCase> getCurrentLeagueIdUseCaseProvider;

  private final Provider<RankingRepository> leagueRankingRepositoryProvider;

  private final Provider<PlayerMarketRepository> marketRepositoryProvider;

  private final Provider<TeamsRepository> teamsRepositoryProvider;

  private final Provider<LineupRepository2> myLineupRepositoryProvider;

  private final Provider<TorreMexRepository> playersRepositoryProvider;

  /**
   * Only stores the providers: none is called and none is checked for null. A null provider goes
   * unnoticed here and surfaces as a NullPointerException the first time get runs.
   */
  public InvalidateBelnoVioRelatedDataUseCase_Factory(
      Provider<RefreshFantasyLeagueAndTheCurrentLeagueIfAreTheSameUseCase> refreshFantasyLeagueAndTheCurrentLeagueIfAreTheSameUseCaseProvider,
      Provider<GetCurrentLeagueIdUseCase> getCurrentLeagueIdUseCaseProvider,
      Provider<RankingRepository> leagueRankingRepositoryProvider,
      Provider<PlayerMarketRepository> marketRepositoryProvider,
      Provider<TeamsRepository> teamsRepositoryProvider,
      Provider<LineupRepository2> myLineupRepositoryProvider,
      Provider<TorreMexRepository> playersRepositoryProvider) {
    this.refreshFantasyLeagueAndTheCurrentLeagueIfAreTheSameUseCaseProvider = refreshFantasyLeagueAndTheCurrentLeagueIfAreTheSameUseCaseProvider;
    this.getCurrentLeagueIdUseCaseProvider = getCurrentLeagueIdUseCaseProvider;
    this.leagueRankingRepositoryProvider = leagueRankingRepositoryProvider;
    this.marketRepositoryProvider = marketRepositoryProvider;
    this.teamsRepositoryProvider = teamsRepositoryProvider;
    this.myLineupRepositoryProvider = myLineupRepositoryProvider;
    this.playersRepositoryProvider = playersRepositoryProvider;
  }

  @Override
  public InvalidateBelnoVioRelatedDataUseCase get() {
    // Java evaluates arguments left to right, so the providers are asked in parameter order, from
    // the refresh use case to the TorreMexRepository provider. If one throws, the later ones are
    // not called and no use case is built. Whether each dependency is new or shared depends on how
    // its provider is scoped, not on this factory.
    return newInstance(refreshFantasyLeagueAndTheCurrentLeagueIfAreTheSameUseCaseProvider.get(), getCurrentLeagueIdUseCaseProvider.get(), leagueRankingRepositoryProvider.get(), marketRepositoryProvider.get(), teamsRepositoryProvider.get(), myLineupRepositoryProvider.get(), playersRepositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor with no caching or validation. Two create calls with the
   * same providers give two independent factories.
   */
  public static InvalidateBelnoVioRelatedDataUseCase_Factory create(
      Provider<RefreshFantasyLeagueAndTheCurrentLeagueIfAreTheSameUseCase> refreshFantasyLeagueAndTheCurrentLeagueIfAreTheSameUseCaseProvider,
      Provider<GetCurrentLeagueIdUseCase> getCurrentLeagueIdUseCaseProvider,
      Provider<RankingRepository> leagueRankingRepositoryProvider,
      Provider<PlayerMarketRepository> marketRepositoryProvider,
      Provider<TeamsRepository> teamsRepositoryProvider,
      Provider<LineupRepository2> myLineupRepositoryProvider,
      Provider<TorreMexRepository> playersRepositoryProvider) {
    return new InvalidateBelnoVioRelatedDataUseCase_Factory(refreshFantasyLeagueAndTheCurrentLeagueIfAreTheSameUseCaseProvider, getCurrentLeagueIdUseCaseProvider, leagueRankingRepositoryProvider, marketRepositoryProvider, teamsRepositoryProvider, myLineupRepositoryProvider, playersRepositoryProvider);
  }

  /**
   * Builds the use case straight from resolved dependencies, in the order the use case constructor
   * expects. get goes through here, so a change to that constructor's signature must be mirrored
   * here and in create, get and the fields.
   */
  public static InvalidateBelnoVioRelatedDataUseCase newInstance(
      RefreshFantasyLeagueAndTheCurrentLeagueIfAreTheSameUseCase refreshFantasyLeagueAndTheCurrentLeagueIfAreTheSameUseCase,
      GetCurrentLeagueIdUseCase getCurrentLeagueIdUseCase,
      RankingRepository leagueRankingRepository, PlayerMarketRepository marketRepository,
      TeamsRepository teamsRepository, LineupRepository2 myLineupRepository,
      TorreMexRepository playersRepository) {
    return new InvalidateBelnoVioRelatedDataUseCase(refreshFantasyLeagueAndTheCurrentLeagueIfAreTheSameUseCase, getCurrentLeagueIdUseCase, leagueRankingRepository, marketRepository, teamsRepository, myLineupRepository, playersRepository);
  }
}
