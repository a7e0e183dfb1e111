/*
 * Dagger factory for AdUnitUseCase. Each get() call reads the current-leagues and sponsors
 * providers and hands them to newInstance, so every call builds a new use case. create just stores
 * the two providers.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import app.core.data.domain.repository.currentleagues.CurrentLeaguesRepository;
import app.core.data.source.repository.sponsors.SponsorsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdUnitUseCase_Factory implements Factory<AdUnitUseCase> {
  private final Provider<CurrentLeaguesRepository> currentLeaguesRepositoryProvider;

  private final Provider<SponsorsRepository> sponsorsRepositoryProvider;

  public AdUnitUseCase_Factory(Provider<CurrentLeaguesRepository> currentLeaguesRepositoryProvider,
      Provider<SponsorsRepository> sponsorsRepositoryProvider) {
    this.currentLeaguesRepositoryProvider = currentLeaguesRepositoryProvider;
    this.sponsorsRepositoryProvider = sponsorsRepositoryProvider;
  }

  @Override
  public AdUnitUseCase get() {
    // Arguments follow the constructor order: current leagues first, sponsors second.
    return newInstance(currentLeaguesRepositoryProvider.get(), sponsorsRepositoryProvider.get());
  }

  public static AdUnitUseCase_Factory create(
      Provider<CurrentLeaguesRepository> currentLeaguesRepositoryProvider,
      Provider<SponsorsRepository> sponsorsRepositoryProvider) {
    return new AdUnitUseCase_Factory(currentLeaguesRepositoryProvider, sponsorsRepositoryProvider);
  }

  /**
   * Direct construction path that skips the providers but keeps the constructor's null checks.
   */
  public static AdUnitUseCase newInstance(CurrentLeaguesRepository currentLeaguesRepository,
      SponsorsRepository sponsorsRepository) {
    return new AdUnitUseCase(currentLeaguesRepository, sponsorsRepository);
  }
}
