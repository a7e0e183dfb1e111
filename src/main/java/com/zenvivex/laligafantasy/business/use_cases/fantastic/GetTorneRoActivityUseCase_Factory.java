/*
 * Dagger factory for GetTorneRoActivityUseCase, holding three providers in constructor order:
 * current leagues, players and activity. get() asks each provider for a value and builds a new use
 * case through newInstance every time; no instance is cached.
 */
package com.zenvivex.laligafantasy.business.use_cases.fantastic;

import app.core.data.domain.repository.currentleagues.CurrentLeaguesRepository;
import d.h.a.e.f.q.c.TorneRoActivityRepository;
import d.h.a.e.f.q.g.PlayersRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetTorneRoActivityUseCase_Factory implements Factory<GetTorneRoActivityUseCase> {
  private final Provider<CurrentLeaguesRepository> currentLeaguesRepositoryProvider;

  /**
   * This PlayersRepository comes from a different package than the one used by
   * GetFantasticTorreMexUseCase_Factory, so the two are separate types.
   */
  private final Provider<PlayersRepository> playersRepositoryProvider;

  private final Provider<TorneRoActivityRepository> torneRoActivityRepositoryProvider;

  public GetTorneRoActivityUseCase_Factory(
      Provider<CurrentLeaguesRepository> currentLeaguesRepositoryProvider,
      Provider<PlayersRepository> playersRepositoryProvider,
      Provider<TorneRoActivityRepository> torneRoActivityRepositoryProvider) {
    this.currentLeaguesRepositoryProvider = currentLeaguesRepositoryProvider;
    this.playersRepositoryProvider = playersRepositoryProvider;
    this.torneRoActivityRepositoryProvider = torneRoActivityRepositoryProvider;
  }

  /**
   * Providers are called on each get(), so whether repositories are shared between use cases
   * depends on their bindings.
   */
  @Override
  public GetTorneRoActivityUseCase get() {
    return newInstance(currentLeaguesRepositoryProvider.get(), playersRepositoryProvider.get(), torneRoActivityRepositoryProvider.get());
  }

  /**
   * Only wraps the providers; nothing is resolved until get().
   */
  public static GetTorneRoActivityUseCase_Factory create(
      Provider<CurrentLeaguesRepository> currentLeaguesRepositoryProvider,
      Provider<PlayersRepository> playersRepositoryProvider,
      Provider<TorneRoActivityRepository> torneRoActivityRepositoryProvider) {
    return new GetTorneRoActivityUseCase_Factory(currentLeaguesRepositoryProvider, playersRepositoryProvider, torneRoActivityRepositoryProvider);
  }

  /**
   * Builds the use case from repositories directly, without going through any provider.
   */
  public static GetTorneRoActivityUseCase newInstance(
      CurrentLeaguesRepository currentLeaguesRepository, PlayersRepository playersRepository,
      TorneRoActivityRepository torneRoActivityRepository) {
    return new GetTorneRoActivityUseCase(currentLeaguesRepository, playersRepository, torneRoActivityRepository);
  }
}
