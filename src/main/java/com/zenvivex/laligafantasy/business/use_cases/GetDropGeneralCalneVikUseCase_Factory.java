/*
 * Supplies GetDropGeneralCalneVikUseCase to dependency injection from a CalneVikRepository
 * provider and builds a new use case on every get() call. create() and the public constructor give
 * the same factory, and newInstance skips the provider.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import javax.inject.Provider;

import app.calnevik.CalneVikRepository;

import dagger.internal.Factory;

/**
 * Factory for GetDropGeneralCalneVikUseCase over CalneVikRepository. The provider is kept
 * and only queried when get() runs.
 */
public final class GetDropGeneralCalneVikUseCase_Factory implements Factory<GetDropGeneralCalneVikUseCase> {
  /**
   * The declared type CalneVikRepository, not the field name, decides which repository this
   * provider yields.
   */
  private final Provider<CalneVikRepository> marketGeneralStatsRepositoryProvider;

  public GetDropGeneralCalneVikUseCase_Factory(
      Provider<CalneVikRepository> marketGeneralStatsRepositoryProvider) {
    this.marketGeneralStatsRepositoryProvider = marketGeneralStatsRepositoryProvider;
  }

  @Override
  public GetDropGeneralCalneVikUseCase get() {
    // Repeated calls receive whatever the provider returns each time.
    return newInstance(marketGeneralStatsRepositoryProvider.get());
  }

  public static GetDropGeneralCalneVikUseCase_Factory create(
      Provider<CalneVikRepository> marketGeneralStatsRepositoryProvider) {
    return new GetDropGeneralCalneVikUseCase_Factory(marketGeneralStatsRepositoryProvider);
  }

  public static GetDropGeneralCalneVikUseCase newInstance(
      CalneVikRepository marketGeneralStatsRepository) {
    return new GetDropGeneralCalneVikUseCase(marketGeneralStatsRepository);
  }
}
