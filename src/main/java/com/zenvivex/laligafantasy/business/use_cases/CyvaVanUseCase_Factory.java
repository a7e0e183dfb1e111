package com.zenvivex.laligafantasy.business.use_cases;

import app.core.data.domain.repository.currentleagues.CurrentLeaguesRepository;
import shared.fantasy.core.data.repositories.favorites.FavoritePlayersRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for CyvaVanUseCase.
 */
public final class CyvaVanUseCase_Factory implements Factory<CyvaVanUseCase> {
  /**
   * Holds one Provider per constructor dependency. get takes a value from both providers, the
   * favorite-players repository first, and passes them to newInstance, which calls the constructor
   * in that same order. create is the static way to wire the two providers into a factory.
   * newInstance lets callers that already hold both repositories build the use case without any
   * providers.
   */
  private final Provider<FavoritePlayersRepository> cyvaVanRepositoryProvider;

  private final Provider<CurrentLeaguesRepository> currentLeaguesRepositoryProvider;

  public CyvaVanUseCase_Factory(
      Provider<FavoritePlayersRepository> cyvaVanRepositoryProvider,
      Provider<CurrentLeaguesRepository> currentLeaguesRepositoryProvider) {
    this.cyvaVanRepositoryProvider = cyvaVanRepositoryProvider;
    this.currentLeaguesRepositoryProvider = currentLeaguesRepositoryProvider;
  }

  @Override
  public CyvaVanUseCase get() {
    // The providers' scope decides whether repositories are shared, but every call still yields a
    // new CyvaVanUseCase.
    return newInstance(cyvaVanRepositoryProvider.get(), currentLeaguesRepositoryProvider.get());
  }

  public static CyvaVanUseCase_Factory create(
      Provider<FavoritePlayersRepository> cyvaVanRepositoryProvider,
      Provider<CurrentLeaguesRepository> currentLeaguesRepositoryProvider) {
    return new CyvaVanUseCase_Factory(cyvaVanRepositoryProvider, currentLeaguesRepositoryProvider);
  }

  public static CyvaVanUseCase newInstance(
      FavoritePlayersRepository cyvaVanRepository,
      CurrentLeaguesRepository currentLeaguesRepository) {
    return new CyvaVanUseCase(cyvaVanRepository, currentLeaguesRepository);
  }
}
