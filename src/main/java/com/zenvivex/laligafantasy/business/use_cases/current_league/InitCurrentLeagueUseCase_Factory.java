/*
 * Builds InitCurrentLeagueUseCase objects from six providers: the current league, app config, team
 * and league repositories, a BuildTorneRoUseCase and a SetNewCurrentLeagueUseCase. Each get()
 * resolves all six in declaration order and passes them to newInstance. GetCurrentLeagueUseCase
 * and GetCurrentLeagueIdUseCase depend on this use case, and it depends on
 * SetNewCurrentLeagueUseCase. As a result, one get() can construct several objects.
 */
package com.zenvivex.laligafantasy.business.use_cases.current_league;

import fantastic2.FantasticTeamRepository2;

import com.zenvivex.laligafantasy.business.use_cases.BuildTorneRoUseCase;

import app.league2.LeagueRepository2;

import javax.inject.Provider;

import app.currentleague.CurrentLeagueRepository;

import app.config.AppConfigRepository;

import dagger.internal.Factory;

public final class InitCurrentLeagueUseCase_Factory implements Factory<InitCurrentLeagueUseCase> {
  private final Provider<CurrentLeagueRepository> currentLeagueRepositoryProvider;

  private final Provider<AppConfigRepository> appConfigsRepositoryProvider;

  private final Provider<FantasticTeamRepository2> fantasticTeamsRepositoryProvider;

  /**
   * BuildTorneRoUseCase lives in the parent use_cases package, so it needs an import, while
   * SetNewCurrentLeagueUseCase shares this package and does not.
   */
  private final Provider<BuildTorneRoUseCase> buildTorneRoUseCaseProvider;

  private final Provider<LeagueRepository2> fantasyLeaguesRepositoryProvider;

  /**
   * If this is a SetNewCurrentLeagueUseCase_Factory, each get() here also reads a lineup, current
   * league, TorreMexRepository and market provider to build a new SetNewCurrentLeagueUseCase.
   */
  private final Provider<SetNewCurrentLeagueUseCase> setNewCurrentLeagueUseCaseProvider;

  public InitCurrentLeagueUseCase_Factory(
      Provider<CurrentLeagueRepository> currentLeagueRepositoryProvider,
      Provider<AppConfigRepository> appConfigsRepositoryProvider,
      Provider<FantasticTeamRepository2> fantasticTeamsRepositoryProvider,
      Provider<BuildTorneRoUseCase> buildTorneRoUseCaseProvider,
      Provider<LeagueRepository2> fantasyLeaguesRepositoryProvider,
      Provider<SetNewCurrentLeagueUseCase> setNewCurrentLeagueUseCaseProvider) {
    this.currentLeagueRepositoryProvider = currentLeagueRepositoryProvider;
    this.appConfigsRepositoryProvider = appConfigsRepositoryProvider;
    this.fantasticTeamsRepositoryProvider = fantasticTeamsRepositoryProvider;
    this.buildTorneRoUseCaseProvider = buildTorneRoUseCaseProvider;
    this.fantasyLeaguesRepositoryProvider = fantasyLeaguesRepositoryProvider;
    this.setNewCurrentLeagueUseCaseProvider = setNewCurrentLeagueUseCaseProvider;
  }

  @Override
  public InitCurrentLeagueUseCase get() {
    // During one call, both currentLeagueRepositoryProvider here and the one inside a
    // SetNewCurrentLeagueUseCase_Factory may be asked for a CurrentLeagueRepository; whether they
    // return the same object depends on how those providers are bound.
    return newInstance(currentLeagueRepositoryProvider.get(), appConfigsRepositoryProvider.get(), fantasticTeamsRepositoryProvider.get(), buildTorneRoUseCaseProvider.get(), fantasyLeaguesRepositoryProvider.get(), setNewCurrentLeagueUseCaseProvider.get());
  }

  public static InitCurrentLeagueUseCase_Factory create(
      Provider<CurrentLeagueRepository> currentLeagueRepositoryProvider,
      Provider<AppConfigRepository> appConfigsRepositoryProvider,
      Provider<FantasticTeamRepository2> fantasticTeamsRepositoryProvider,
      Provider<BuildTorneRoUseCase> buildTorneRoUseCaseProvider,
      Provider<LeagueRepository2> fantasyLeaguesRepositoryProvider,
      Provider<SetNewCurrentLeagueUseCase> setNewCurrentLeagueUseCaseProvider) {
    return new InitCurrentLeagueUseCase_Factory(currentLeagueRepositoryProvider, appConfigsRepositoryProvider, fantasticTeamsRepositoryProvider, buildTorneRoUseCaseProvider, fantasyLeaguesRepositoryProvider, setNewCurrentLeagueUseCaseProvider);
  }

  public static InitCurrentLeagueUseCase newInstance(
      CurrentLeagueRepository currentLeagueRepository,
      AppConfigRepository appConfigsRepository,
      FantasticTeamRepository2 fantasticTeamsRepository,
      BuildTorneRoUseCase buildTorneRoUseCase,
      LeagueRepository2 fantasyLeaguesRepository,
      SetNewCurrentLeagueUseCase setNewCurrentLeagueUseCase) {
    return new InitCurrentLeagueUseCase(currentLeagueRepository, appConfigsRepository, fantasticTeamsRepository, buildTorneRoUseCase, fantasyLeaguesRepository, setNewCurrentLeagueUseCase);
  }
}
