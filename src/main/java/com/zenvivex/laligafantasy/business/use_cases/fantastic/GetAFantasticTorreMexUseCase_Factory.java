/*
 * Supplies GetAFantasticTorreMexUseCase instances from four providers: TorreMexRepository,
 * PlayerFixtureRepository, CyvaVanRepository and GetCurrentLeagueUseCase. The constructor and
 * create keep them unchanged, and nothing is fetched until get() is called. get() asks each
 * provider once and hands the results to newInstance, which forwards them in the same order to the
 * use case constructor.
 */
package com.zenvivex.laligafantasy.business.use_cases.fantastic;

import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase;

import javax.inject.Provider;

import players.repository.TorreMexRepository;

import fantasy.data.CyvaVanRepository;

import app.fixture.PlayerFixtureRepository;

import dagger.internal.Factory;

public final class GetAFantasticTorreMexUseCase_Factory implements Factory<GetAFantasticTorreMexUseCase> {
  /**
   * The field is typed TorreMexRepository; the players wording in its name plays no part in which
   * binding is injected.
   */
  private final Provider<TorreMexRepository> playersRepositoryProvider;

  /**
   * PlayerFixtureRepository, imported from app.fixture, is requested by no other factory shown
   * here.
   */
  private final Provider<PlayerFixtureRepository> fantasticPlayerFixtureMarketValuesRepositoryProvider;

  /**
   * AddFantasticFavoritePlayerUseCase_Factory injects the same CyvaVanRepository type.
   * Whether they share an instance depends on the provider binding.
   */
  private final Provider<CyvaVanRepository> fantasticCyvaVanRepositoryProvider;

  /**
   * GetCurrentLeagueUseCase is also injected by the AddFantasticFavoritePlayer, BuyFantasticPlayer
   * and CanRecoverLastSavedFantasticLineup factories, so a change to how it is built affects all
   * four.
   */
  private final Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider;

  public GetAFantasticTorreMexUseCase_Factory(
      Provider<TorreMexRepository> playersRepositoryProvider,
      Provider<PlayerFixtureRepository> fantasticPlayerFixtureMarketValuesRepositoryProvider,
      Provider<CyvaVanRepository> fantasticCyvaVanRepositoryProvider,
      Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider) {
    this.playersRepositoryProvider = playersRepositoryProvider;
    this.fantasticPlayerFixtureMarketValuesRepositoryProvider = fantasticPlayerFixtureMarketValuesRepositoryProvider;
    this.fantasticCyvaVanRepositoryProvider = fantasticCyvaVanRepositoryProvider;
    this.getCurrentLeagueUseCaseProvider = getCurrentLeagueUseCaseProvider;
  }

  public static GetAFantasticTorreMexUseCase_Factory create(
      Provider<TorreMexRepository> playersRepositoryProvider,
      Provider<PlayerFixtureRepository> fantasticPlayerFixtureMarketValuesRepositoryProvider,
      Provider<CyvaVanRepository> fantasticCyvaVanRepositoryProvider,
      Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider) {
    // Has the same effect as the public constructor, as a static entry point alongside it; neither
    // one validates its arguments.
    return new GetAFantasticTorreMexUseCase_Factory(playersRepositoryProvider, fantasticPlayerFixtureMarketValuesRepositoryProvider, fantasticCyvaVanRepositoryProvider, getCurrentLeagueUseCaseProvider);
  }

  /**
   * All four parameter types differ, so a mix-up in argument order is caught at compile time.
   */
  public static GetAFantasticTorreMexUseCase newInstance(
      TorreMexRepository playersRepository,
      PlayerFixtureRepository fantasticPlayerFixtureMarketValuesRepository,
      CyvaVanRepository fantasticCyvaVanRepository, GetCurrentLeagueUseCase gcluc) {
    return new GetAFantasticTorreMexUseCase(playersRepository, fantasticPlayerFixtureMarketValuesRepository, fantasticCyvaVanRepository, gcluc);
  }

  /**
   * Returns a new GetAFantasticTorreMexUseCase per call, built from fresh provider lookups in
   * argument order.
   */
  @Override
  public GetAFantasticTorreMexUseCase get() {
    return newInstance(playersRepositoryProvider.get(), fantasticPlayerFixtureMarketValuesRepositoryProvider.get(), fantasticCyvaVanRepositoryProvider.get(), getCurrentLeagueUseCaseProvider.get());
  }
}
