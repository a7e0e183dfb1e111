/*
 * Builds GetTeamUseCase for Dagger. It holds one Provider for each constructor argument. Each
 * get() asks every provider for an instance and builds the use case through newInstance. create is
 * the static way to wrap the four providers, and newInstance lets code that already holds the
 * repositories build the use case without providers. Whether the repositories are shared or fresh
 * depends on the providers, not on this class.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import app.core.data.source.repository.appconfig.AppConfigsRepository;
import app.core.data.source.repository.favorites.FavoritePlayersRepository;
import app.core.data.domain.repository.currentleagues.CurrentLeaguesRepository;
import app.core.data.source.repository.teams.TeamsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetTeamUseCase_Factory implements Factory<GetTeamUseCase> {
  private final Provider<CurrentLeaguesRepository> currentLeaguesRepositoryProvider;

  private final Provider<TeamsRepository> teamsRepositoryProvider;

  private final Provider<FavoritePlayersRepository> cyvaVanRepositoryProvider;

  private final Provider<AppConfigsRepository> getAppConfigsRepositoryProvider;

  public GetTeamUseCase_Factory(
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
  public GetTeamUseCase get() {
    return newInstance(
        currentLeaguesRepositoryProvider.get(),
        teamsRepositoryProvider.get(),
        cyvaVanRepositoryProvider.get(),
        getAppConfigsRepositoryProvider.get());
  }

  /**
   * Equivalent to the constructor, so wiring code can get a factory from the four providers
   * without using new.
   */
  public static GetTeamUseCase_Factory create(
      Provider<CurrentLeaguesRepository> currentLeaguesRepositoryProvider,
      Provider<TeamsRepository> teamsRepositoryProvider,
      Provider<FavoritePlayersRepository> cyvaVanRepositoryProvider,
      Provider<AppConfigsRepository> getAppConfigsRepositoryProvider) {
    return new GetTeamUseCase_Factory(currentLeaguesRepositoryProvider, teamsRepositoryProvider, cyvaVanRepositoryProvider, getAppConfigsRepositoryProvider);
  }

  public static GetTeamUseCase newInstance(CurrentLeaguesRepository currentLeaguesRepository,
      TeamsRepository teamsRepository, FavoritePlayersRepository cyvaVanRepository,
      AppConfigsRepository getAppConfigsRepository) {
    return new GetTeamUseCase(currentLeaguesRepository, teamsRepository, cyvaVanRepository, getAppConfigsRepository);
  }
}
