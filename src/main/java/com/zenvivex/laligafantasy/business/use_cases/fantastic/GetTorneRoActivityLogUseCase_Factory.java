/*
 * Builds GetTorneRoActivityLogUseCase from the current league use case, a
 * TorneRoActivityRepository and a FantasticPlayersRepository. Each get() resolves the three
 * providers left to right and passes them to newInstance, producing a new use case; the factory
 * keeps no instance of its own. FantasticPlayersRepository is the same type
 * GetAllFantasticPlayerMastersUseCase_Factory requests, so whether both use cases see one
 * repository depends on its binding.
 */
package com.zenvivex.laligafantasy.business.use_cases.fantastic;

import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase;

import javax.inject.Provider;

import selnoro.TorneRoActivityRepository;

import app.torremex.FantasticPlayersRepository;

import dagger.internal.Factory;

public final class GetTorneRoActivityLogUseCase_Factory implements Factory<GetTorneRoActivityLogUseCase> {
  private final Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider;

  private final Provider<TorneRoActivityRepository> torneRoActivityRepositoryProvider;

  private final Provider<FantasticPlayersRepository> fantasticPlayersRepositoryProvider;

  /**
   * Providers are stored as given, with no null checks, so problems with them appear only when
   * get() is called.
   */
  public GetTorneRoActivityLogUseCase_Factory(
      Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider,
      Provider<TorneRoActivityRepository> torneRoActivityRepositoryProvider,
      Provider<FantasticPlayersRepository> fantasticPlayersRepositoryProvider) {
    this.getCurrentLeagueUseCaseProvider = getCurrentLeagueUseCaseProvider;
    this.torneRoActivityRepositoryProvider = torneRoActivityRepositoryProvider;
    this.fantasticPlayersRepositoryProvider = fantasticPlayersRepositoryProvider;
  }

  @Override
  public GetTorneRoActivityLogUseCase get() {
    return newInstance(getCurrentLeagueUseCaseProvider.get(), torneRoActivityRepositoryProvider.get(), fantasticPlayersRepositoryProvider.get());
  }

  public static GetTorneRoActivityLogUseCase_Factory create(
      Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider,
      Provider<TorneRoActivityRepository> torneRoActivityRepositoryProvider,
      Provider<FantasticPlayersRepository> fantasticPlayersRepositoryProvider) {
    return new GetTorneRoActivityLogUseCase_Factory(getCurrentLeagueUseCaseProvider, torneRoActivityRepositoryProvider, fantasticPlayersRepositoryProvider);
  }

  /**
   * Callers that already hold the three dependencies can use this directly; the argument order
   * must match the constructor.
   */
  public static GetTorneRoActivityLogUseCase newInstance(
      GetCurrentLeagueUseCase getCurrentLeagueUseCase,
      TorneRoActivityRepository torneRoActivityRepository,
      FantasticPlayersRepository fantasticPlayersRepository) {
    return new GetTorneRoActivityLogUseCase(getCurrentLeagueUseCase, torneRoActivityRepository, fantasticPlayersRepository);
  }
}
