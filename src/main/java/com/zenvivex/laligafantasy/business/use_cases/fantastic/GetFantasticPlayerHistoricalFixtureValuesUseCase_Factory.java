/*
 * Builds GetFantasticPlayerHistoricalFixtureValuesUseCase around one PlayerFixtureRepository,
 * taken from a provider each time get() runs and passed through newInstance to the constructor.
 */
package com.zenvivex.laligafantasy.business.use_cases.fantastic;

import javax.inject.Provider;

import app.fixture.PlayerFixtureRepository;

import dagger.internal.Factory;

public final class GetFantasticPlayerHistoricalFixtureValuesUseCase_Factory implements Factory<GetFantasticPlayerHistoricalFixtureValuesUseCase> {
  /**
   * The field name differs from its type, PlayerFixtureRepository. The provider is stored
   * unchecked and used only inside get().
   */
  private final Provider<PlayerFixtureRepository> playersPlayerFixtureMarketValuesRepositoryProvider;

  public GetFantasticPlayerHistoricalFixtureValuesUseCase_Factory(
      Provider<PlayerFixtureRepository> playersPlayerFixtureMarketValuesRepositoryProvider) {
    this.playersPlayerFixtureMarketValuesRepositoryProvider = playersPlayerFixtureMarketValuesRepositoryProvider;
  }

  @Override
  public GetFantasticPlayerHistoricalFixtureValuesUseCase get() {
    return newInstance(playersPlayerFixtureMarketValuesRepositoryProvider.get());
  }

  public static GetFantasticPlayerHistoricalFixtureValuesUseCase_Factory create(
      Provider<PlayerFixtureRepository> playersPlayerFixtureMarketValuesRepositoryProvider) {
    return new GetFantasticPlayerHistoricalFixtureValuesUseCase_Factory(playersPlayerFixtureMarketValuesRepositoryProvider);
  }

  /**
   * Called by get() and also usable directly. It performs no checks and just forwards the
   * repository to the constructor.
   */
  public static GetFantasticPlayerHistoricalFixtureValuesUseCase newInstance(
      PlayerFixtureRepository playersPlayerFixtureMarketValuesRepository) {
    return new GetFantasticPlayerHistoricalFixtureValuesUseCase(playersPlayerFixtureMarketValuesRepository);
  }
}
