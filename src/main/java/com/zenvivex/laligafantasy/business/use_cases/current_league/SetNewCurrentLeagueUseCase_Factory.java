/*
 * Builds SetNewCurrentLeagueUseCase objects from a LineupRepository2, a CurrentLeagueRepository, a
 * TorreMexRepository and a PlayerMarketRepository. These are read in that order on each get() and
 * passed to newInstance. Unlike the other current league factories, none of its providers supplies
 * another use case type.
 */
package com.zenvivex.laligafantasy.business.use_cases.current_league;

import lineup.LineupRepository2;

import app.market.PlayerMarketRepository;

import javax.inject.Provider;

import app.currentleague.CurrentLeagueRepository;

import players.repository.TorreMexRepository;

import dagger.internal.Factory;

public final class SetNewCurrentLeagueUseCase_Factory implements Factory<SetNewCurrentLeagueUseCase> {
  private final Provider<LineupRepository2> myLineupRepositoryProvider;

  private final Provider<CurrentLeagueRepository> currentLeagueRepositoryProvider;

  /**
   * Named for players but typed TorreMexRepository from players.repository; the type is what gets
   * bound.
   */
  private final Provider<TorreMexRepository> playersRepositoryProvider;

  private final Provider<PlayerMarketRepository> marketRepositoryProvider;

  public SetNewCurrentLeagueUseCase_Factory(
      Provider<LineupRepository2> myLineupRepositoryProvider,
      Provider<CurrentLeagueRepository> currentLeagueRepositoryProvider,
      Provider<TorreMexRepository> playersRepositoryProvider,
      Provider<PlayerMarketRepository> marketRepositoryProvider) {
    this.myLineupRepositoryProvider = myLineupRepositoryProvider;
    this.currentLeagueRepositoryProvider = currentLeagueRepositoryProvider;
    this.playersRepositoryProvider = playersRepositoryProvider;
    this.marketRepositoryProvider = marketRepositoryProvider;
  }

  @Override
  public SetNewCurrentLeagueUseCase get() {
    // Each call returns a new use case and reads four providers, so one
    // InitCurrentLeagueUseCase_Factory.get() backed by this factory triggers four reads here.
    return newInstance(myLineupRepositoryProvider.get(), currentLeagueRepositoryProvider.get(), playersRepositoryProvider.get(), marketRepositoryProvider.get());
  }

  public static SetNewCurrentLeagueUseCase_Factory create(
      Provider<LineupRepository2> myLineupRepositoryProvider,
      Provider<CurrentLeagueRepository> currentLeagueRepositoryProvider,
      Provider<TorreMexRepository> playersRepositoryProvider,
      Provider<PlayerMarketRepository> marketRepositoryProvider) {
    return new SetNewCurrentLeagueUseCase_Factory(myLineupRepositoryProvider, currentLeagueRepositoryProvider, playersRepositoryProvider, marketRepositoryProvider);
  }

  public static SetNewCurrentLeagueUseCase newInstance(LineupRepository2 myLineupRepository,
      CurrentLeagueRepository currentLeagueRepository,
      TorreMexRepository playersRepository, PlayerMarketRepository marketRepository) {
    // The four arguments reach the constructor in parameter order, matching the fields and create.
    return new SetNewCurrentLeagueUseCase(myLineupRepository, currentLeagueRepository, playersRepository, marketRepository);
  }
}
