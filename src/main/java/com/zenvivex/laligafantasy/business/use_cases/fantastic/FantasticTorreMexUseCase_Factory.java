/*
 * Provides FantasticTorreMexUseCase to Dagger. The players and fixture values providers are stored
 * at construction, and both are resolved on every get call before newInstance builds a new use
 * case.
 */
package com.zenvivex.laligafantasy.business.use_cases.fantastic;

import core.app.domain.data.repositories.fantastic.fixturevalues.PlayersFixtureValuesRepository;
import core.app.domain.data.repositories.players.PlayersRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FantasticTorreMexUseCase_Factory implements Factory<FantasticTorreMexUseCase> {
  /**
   * Resolved first, matching the use case constructor, where PlayersRepository comes before
   * PlayersFixtureValuesRepository.
   */
  private final Provider<PlayersRepository> playersRepositoryProvider;

  private final Provider<PlayersFixtureValuesRepository> playersFixtureValuesRepositoryProvider;

  public FantasticTorreMexUseCase_Factory(Provider<PlayersRepository> playersRepositoryProvider,
      Provider<PlayersFixtureValuesRepository> playersFixtureValuesRepositoryProvider) {
    this.playersRepositoryProvider = playersRepositoryProvider;
    this.playersFixtureValuesRepositoryProvider = playersFixtureValuesRepositoryProvider;
  }

  @Override
  public FantasticTorreMexUseCase get() {
    return newInstance(playersRepositoryProvider.get(), playersFixtureValuesRepositoryProvider.get());
  }

  /**
   * Static alternative to the constructor; it stores the providers without resolving them.
   */
  public static FantasticTorreMexUseCase_Factory create(
      Provider<PlayersRepository> playersRepositoryProvider,
      Provider<PlayersFixtureValuesRepository> playersFixtureValuesRepositoryProvider) {
    return new FantasticTorreMexUseCase_Factory(playersRepositoryProvider, playersFixtureValuesRepositoryProvider);
  }

  public static FantasticTorreMexUseCase newInstance(PlayersRepository playersRepository,
      PlayersFixtureValuesRepository playersFixtureValuesRepository) {
    // Builds directly from concrete instances and bypasses the providers; nothing is cached, so
    // each call returns a new object.
    return new FantasticTorreMexUseCase(playersRepository, playersFixtureValuesRepository);
  }
}
