/*
 * Builds GetPlayerCompleteInfoUseCase instances for dependency injection from three repository
 * providers: players, cyvaVan (a FavoritePlayersRepository), and current leagues. get() takes one
 * value from each provider on every call and hands them to newInstance, which calls the
 * constructor directly. create only stores the providers, and it resolves none until get() runs.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import dagger.internal.Factory;

import app.core.data.domain.repository.currentleagues.CurrentLeaguesRepository;
import data.common.app.domain.repositories.favoriteplayers.FavoritePlayersRepository;
import data.common.app.domain.repositories.players.PlayersRepository;

import javax.inject.Provider;

public final class GetPlayerCompleteInfoUseCase_Factory implements Factory<GetPlayerCompleteInfoUseCase> {
  private final Provider<PlayersRepository> playersRepositoryProvider;

  /**
   * Despite its name, this provider supplies the FavoritePlayersRepository argument.
   */
  private final Provider<FavoritePlayersRepository> cyvaVanRepositoryProvider;

  private final Provider<CurrentLeaguesRepository> currentLeaguesRepositoryProvider;

  public GetPlayerCompleteInfoUseCase_Factory(Provider<PlayersRepository> playersRepositoryProvider,
      Provider<FavoritePlayersRepository> cyvaVanRepositoryProvider,
      Provider<CurrentLeaguesRepository> currentLeaguesRepositoryProvider) {
    this.playersRepositoryProvider = playersRepositoryProvider;
    this.cyvaVanRepositoryProvider = cyvaVanRepositoryProvider;
    this.currentLeaguesRepositoryProvider = currentLeaguesRepositoryProvider;
  }

  public static GetPlayerCompleteInfoUseCase_Factory create(
      Provider<PlayersRepository> playersRepositoryProvider,
      Provider<FavoritePlayersRepository> cyvaVanRepositoryProvider,
      Provider<CurrentLeaguesRepository> currentLeaguesRepositoryProvider) {
    return new GetPlayerCompleteInfoUseCase_Factory(playersRepositoryProvider, cyvaVanRepositoryProvider, currentLeaguesRepositoryProvider);
  }

  public static GetPlayerCompleteInfoUseCase newInstance(PlayersRepository playersRepository,
      FavoritePlayersRepository cyvaVanRepository, CurrentLeaguesRepository currentLeaguesRepository) {
    // Argument order must match the constructor (players, cyvaVan, current leagues); two of the
    // types differ, so swapping them would fail to compile rather than misroute silently.
    return new GetPlayerCompleteInfoUseCase(playersRepository, cyvaVanRepository, currentLeaguesRepository);
  }

  @Override
  public GetPlayerCompleteInfoUseCase get() {
    // Each get() call may receive different repository instances, depending on how the providers
    // are scoped.
    return newInstance(playersRepositoryProvider.get(), cyvaVanRepositoryProvider.get(), currentLeaguesRepositoryProvider.get());
  }
}
