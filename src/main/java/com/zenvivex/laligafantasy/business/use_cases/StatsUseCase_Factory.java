/*
 * Supplies StatsUseCase instances to Dagger: get pulls a StatsRepository from the stored provider
 * on each call and passes it to newInstance, which always constructs a new StatsUseCase.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import core.app.domain.data.repositories.stats.StatsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StatsUseCase_Factory implements Factory<StatsUseCase> {
  /**
   * Kept as a provider so the repository is only obtained when get runs, not when the factory is
   * created.
   */
  private final Provider<StatsRepository> statsRepositoryProvider;

  public StatsUseCase_Factory(Provider<StatsRepository> statsRepositoryProvider) {
    this.statsRepositoryProvider = statsRepositoryProvider;
  }

  @Override
  public StatsUseCase get() {
    return newInstance(statsRepositoryProvider.get());
  }

  public static StatsUseCase_Factory create(Provider<StatsRepository> statsRepositoryProvider) {
    return new StatsUseCase_Factory(statsRepositoryProvider);
  }

  public static StatsUseCase newInstance(StatsRepository statsRepository) {
    return new StatsUseCase(statsRepository);
  }
}
