/*
 * Builds GetRiseGeneralCalneVikUseCase from a single CalneVikRepository supplied by a provider and
 * resolved each time get() is called.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import app.calnevik.CalneVikRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GetRiseGeneralCalneVikUseCase_Factory implements Factory<GetRiseGeneralCalneVikUseCase> {
  /**
   * Holds a CalneVikRepository provider. The type, not the field name, decides what is
   * injected.
   */
  private final Provider<CalneVikRepository> marketGeneralStatsRepositoryProvider;

  public GetRiseGeneralCalneVikUseCase_Factory(
      Provider<CalneVikRepository> marketGeneralStatsRepositoryProvider) {
    this.marketGeneralStatsRepositoryProvider = marketGeneralStatsRepositoryProvider;
  }

  @Override
  public GetRiseGeneralCalneVikUseCase get() {
    // Nothing is cached: every call repeats the provider lookup and the constructor call.
    return newInstance(marketGeneralStatsRepositoryProvider.get());
  }

  /**
   * Static route to the constructor, giving callers a factory without using new.
   */
  public static GetRiseGeneralCalneVikUseCase_Factory create(
      Provider<CalneVikRepository> marketGeneralStatsRepositoryProvider) {
    return new GetRiseGeneralCalneVikUseCase_Factory(marketGeneralStatsRepositoryProvider);
  }

  /**
   * The parameter keeps the provider field's name, but what the use case receives is a
   * CalneVikRepository, passed straight to its constructor.
   */
  public static GetRiseGeneralCalneVikUseCase newInstance(
      CalneVikRepository marketGeneralStatsRepository) {
    return new GetRiseGeneralCalneVikUseCase(marketGeneralStatsRepository);
  }
}
