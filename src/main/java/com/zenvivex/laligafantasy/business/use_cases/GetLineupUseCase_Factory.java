/*
 * Dagger factory that builds GetLineupUseCase from four providers, one for each constructor
 * argument. get() asks each provider for a value at call time and passes the values to
 * newInstance, so every get() call returns a new use case. create() wraps the providers into a
 * factory, and newInstance() calls the constructor directly without providers.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import data.fantasy.core.domain.repositories.appconfig.AppConfigsRepository;
import data.fantasy.core.domain.repositories.teams.TeamsRepository;
import app.core.data.domain.repository.currentleagues.CurrentLeaguesRepository;
import data.fantasy.core.domain.repositories.favorites.FavoritePlayersRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetLineupUseCase_Factory implements Factory<GetLineupUseCase> {
  private final Provider<CurrentLeaguesRepository> currentLeaguesRepositoryProvider;

  private final Provider<TeamsRepository> teamsRepositoryProvider;

  private final Provider<FavoritePlayersRepository> cyvaVanRepositoryProvider;

  private final Provider<AppConfigsRepository> getAppConfigsRepositoryProvider;

  public GetLineupUseCase_Factory(
      Provider<CurrentLeaguesRepository> currentLeaguesRepositoryProvider,
      Provider<TeamsRepository> teamsRepositoryProvider,
      Provider<FavoritePlayersRepository> cyvaVanRepositoryProvider,
      Provider<AppConfigsRepository> getAppConfigsRepositoryProvider) {
    this.currentLeaguesRepositoryProvider = currentLeaguesRepositoryProvider;
    this.teamsRepositoryProvider = teamsRepositoryProvider;
    this.cyvaVanRepositoryProvider = cyvaVanRepositoryProvider;
    this.getAppConfigsRepositoryProvider = getAppConfigsRepositoryProvider;
  }

  @Override
  public GetLineupUseCase get() {
    // The arguments must keep the constructor's order: current leagues, teams, favourites, app
    // configs. Each provider is queried anew on every call.
    return newInstance(currentLeaguesRepositoryProvider.get(), teamsRepositoryProvider.get(), cyvaVanRepositoryProvider.get(), getAppConfigsRepositoryProvider.get());
  }

  /**
   * Only stores the providers. No provider is queried until get() runs.
   */
  public static GetLineupUseCase_Factory create(
      Provider<CurrentLeaguesRepository> currentLeaguesRepositoryProvider,
      Provider<TeamsRepository> teamsRepositoryProvider,
      Provider<FavoritePlayersRepository> cyvaVanRepositoryProvider,
      Provider<AppConfigsRepository> getAppConfigsRepositoryProvider) {
    return new GetLineupUseCase_Factory(currentLeaguesRepositoryProvider, teamsRepositoryProvider, cyvaVanRepositoryProvider, getAppConfigsRepositoryProvider);
  }

  /**
   * Builds the use case straight from ready repository instances, bypassing providers. Both get()
   * and outside callers can use it.
   */
  public static GetLineupUseCase newInstance(CurrentLeaguesRepository currentLeaguesRepository,
      TeamsRepository teamsRepository, FavoritePlayersRepository cyvaVanRepository,
      AppConfigsRepository getAppConfigsRepository) {
    return new GetLineupUseCase(currentLeaguesRepository, teamsRepository, cyvaVanRepository, getAppConfigsRepository);
  }
}
