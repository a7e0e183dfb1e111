/*
 * Builds GetMyFantasticTeamUseCase from a current-league use case and a team repository. Both
 * providers are stored at construction; get() resolves them in that order, current league first,
 * and newInstance passes them to the use case constructor.
 */
package com.zenvivex.laligafantasy.business.use_cases.fantastic;

import fantastic2.FantasticTeamRepository2;

import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GetMyFantasticTeamUseCase_Factory implements Factory<GetMyFantasticTeamUseCase> {
  private final Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider;

  private final Provider<FantasticTeamRepository2> fantasticTeamsRepositoryProvider;

  public GetMyFantasticTeamUseCase_Factory(
      Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider,
      Provider<FantasticTeamRepository2> fantasticTeamsRepositoryProvider) {
    this.getCurrentLeagueUseCaseProvider = getCurrentLeagueUseCaseProvider;
    this.fantasticTeamsRepositoryProvider = fantasticTeamsRepositoryProvider;
  }

  @Override
  public GetMyFantasticTeamUseCase get() {
    // Each call yields a distinct use case; no instance is kept, so repeated injection of
    // GetMyFantasticTeamUseCase gets separate objects unless a scoped binding wraps this factory.
    return newInstance(getCurrentLeagueUseCaseProvider.get(), fantasticTeamsRepositoryProvider.get());
  }

  public static GetMyFantasticTeamUseCase_Factory create(
      Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider,
      Provider<FantasticTeamRepository2> fantasticTeamsRepositoryProvider) {
    return new GetMyFantasticTeamUseCase_Factory(getCurrentLeagueUseCaseProvider, fantasticTeamsRepositoryProvider);
  }

  /**
   * Parameter order here, current league then repository, must match the use case constructor;
   * get() and create() follow the same order.
   */
  public static GetMyFantasticTeamUseCase newInstance(
      GetCurrentLeagueUseCase getCurrentLeagueUseCase,
      FantasticTeamRepository2 fantasticTeamsRepository) {
    return new GetMyFantasticTeamUseCase(getCurrentLeagueUseCase, fantasticTeamsRepository);
  }
}
