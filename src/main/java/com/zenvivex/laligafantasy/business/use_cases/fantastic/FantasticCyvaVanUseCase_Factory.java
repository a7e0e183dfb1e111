/*
 * Provides FantasticCyvaVanUseCase to Dagger: the two providers are stored at construction,
 * resolved on each get call, and passed to newInstance, which builds a new use case.
 */
package com.zenvivex.laligafantasy.business.use_cases.fantastic;

import app.core.data.domain.repository.currentleagues.CurrentLeaguesRepository;
import fantasy.data.CyvaVanRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FantasticCyvaVanUseCase_Factory implements Factory<FantasticCyvaVanUseCase> {
  /**
   * Resolved first in get, matching the use case constructor, where CyvaVanRepository comes before
   * CurrentLeaguesRepository.
   */
  private final Provider<CyvaVanRepository> fantasticCyvaVanRepositoryProvider;

  private final Provider<CurrentLeaguesRepository> currentLeaguesRepositoryProvider;

  public FantasticCyvaVanUseCase_Factory(
      Provider<CyvaVanRepository> fantasticCyvaVanRepositoryProvider,
      Provider<CurrentLeaguesRepository> currentLeaguesRepositoryProvider) {
    this.fantasticCyvaVanRepositoryProvider = fantasticCyvaVanRepositoryProvider;
    this.currentLeaguesRepositoryProvider = currentLeaguesRepositoryProvider;
  }

  @Override
  public FantasticCyvaVanUseCase get() {
    return newInstance(fantasticCyvaVanRepositoryProvider.get(), currentLeaguesRepositoryProvider.get());
  }

  public static FantasticCyvaVanUseCase_Factory create(
      Provider<CyvaVanRepository> fantasticCyvaVanRepositoryProvider,
      Provider<CurrentLeaguesRepository> currentLeaguesRepositoryProvider) {
    // Static alternative to the constructor; it resolves nothing, so a null provider only surfaces
    // when get is called.
    return new FantasticCyvaVanUseCase_Factory(fantasticCyvaVanRepositoryProvider, currentLeaguesRepositoryProvider);
  }

  public static FantasticCyvaVanUseCase newInstance(
      CyvaVanRepository fantasticCyvaVanRepository, CurrentLeaguesRepository currentLeaguesRepository) {
    // Builds directly from ready instances and bypasses the providers; nothing is cached.
    return new FantasticCyvaVanUseCase(fantasticCyvaVanRepository, currentLeaguesRepository);
  }
}
