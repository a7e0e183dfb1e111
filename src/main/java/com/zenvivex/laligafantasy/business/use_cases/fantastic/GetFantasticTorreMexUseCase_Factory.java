/*
 * Creates GetFantasticTorreMexUseCase instances for Dagger from four providers, one per
 * constructor argument. create wraps the providers in a factory, get pulls one value from each
 * provider and passes them to newInstance, and newInstance calls the constructor directly.
 */
package com.zenvivex.laligafantasy.business.use_cases.fantastic;

import app.core.data.domain.repository.currentleagues.CurrentLeaguesRepository;
import d.h.a.e.f.q.a.FantasticCyvaVanRepository;
import d.h.a.e.f.q.b.PlayersFixtureValuesRepository;
import d.h.a.e.f.r0.PlayersRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that creates a new GetFantasticTorreMexUseCase on every get(). It holds only
 * providers and caches no instance.
 */
public final class GetFantasticTorreMexUseCase_Factory implements Factory<GetFantasticTorreMexUseCase> {
  /**
   * Providers are stored rather than their values, so each get() asks them again; whether that
   * yields the same repository each time depends on how each provider is bound.
   */
  private final Provider<PlayersRepository> playersRepositoryProvider;

  private final Provider<PlayersFixtureValuesRepository> fantasticFixtureValuesRepositoryProvider;

  private final Provider<FantasticCyvaVanRepository> fantasticCyvaVanRepositoryProvider;

  private final Provider<CurrentLeaguesRepository> currentLeaguesRepositoryProvider;

  /**
   * Arguments are kept as given; no null check is made here.
   */
  public GetFantasticTorreMexUseCase_Factory(
      Provider<PlayersRepository> playersRepositoryProvider,
      Provider<PlayersFixtureValuesRepository> fantasticFixtureValuesRepositoryProvider,
      Provider<FantasticCyvaVanRepository> fantasticCyvaVanRepositoryProvider,
      Provider<CurrentLeaguesRepository> currentLeaguesRepositoryProvider) {
    this.playersRepositoryProvider = playersRepositoryProvider;
    this.fantasticFixtureValuesRepositoryProvider = fantasticFixtureValuesRepositoryProvider;
    this.fantasticCyvaVanRepositoryProvider = fantasticCyvaVanRepositoryProvider;
    this.currentLeaguesRepositoryProvider = currentLeaguesRepositoryProvider;
  }

  /**
   * The providers are called in constructor order: players, fixture values, CyvaVan, then current
   * leagues.
   */
  @Override
  public GetFantasticTorreMexUseCase get() {
    return newInstance(playersRepositoryProvider.get(), fantasticFixtureValuesRepositoryProvider.get(), fantasticCyvaVanRepositoryProvider.get(), currentLeaguesRepositoryProvider.get());
  }

  /**
   * Static entry point that only builds the factory; no provider is called until get().
   */
  public static GetFantasticTorreMexUseCase_Factory create(
      Provider<PlayersRepository> playersRepositoryProvider,
      Provider<PlayersFixtureValuesRepository> fantasticFixtureValuesRepositoryProvider,
      Provider<FantasticCyvaVanRepository> fantasticCyvaVanRepositoryProvider,
      Provider<CurrentLeaguesRepository> currentLeaguesRepositoryProvider) {
    return new GetFantasticTorreMexUseCase_Factory(playersRepositoryProvider, fantasticFixtureValuesRepositoryProvider, fantasticCyvaVanRepositoryProvider, currentLeaguesRepositoryProvider);
  }

  /**
   * Builds the use case from ready-made repositories without any provider, so callers outside
   * Dagger can also construct it.
   */
  public static GetFantasticTorreMexUseCase newInstance(PlayersRepository playersRepository,
      PlayersFixtureValuesRepository fantasticFixtureValuesRepository,
      FantasticCyvaVanRepository fantasticCyvaVanRepository,
      CurrentLeaguesRepository currentLeaguesRepository) {
    return new GetFantasticTorreMexUseCase(playersRepository, fantasticFixtureValuesRepository, fantasticCyvaVanRepository, currentLeaguesRepository);
  }
}
