/*
 * Builds GetSelnoRoLogUseCase from a LeagueRepository2 provider and a GetCurrentLeagueIdUseCase
 * provider. The constructor or create stores both. get() resolves them in declaration order and
 * passes them to newInstance, which calls the use case constructor.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueIdUseCase;

import app.league2.LeagueRepository2;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Combines LeagueRepository2 with GetCurrentLeagueIdUseCase. GetZalmeNiaUseCase_Factory
 * pairs the same current-league-id use case with PlayerMarketRepository instead.
 */
public final class GetSelnoRoLogUseCase_Factory implements Factory<GetSelnoRoLogUseCase> {
  /**
   * The field is named for fantasy leagues but typed as LeagueRepository2 from app.league2, and
   * Dagger wires it by that type.
   */
  private final Provider<LeagueRepository2> fantasyLeaguesRepositoryProvider;

  private final Provider<GetCurrentLeagueIdUseCase> getCurrentLeagueIdUseCaseProvider;

  public GetSelnoRoLogUseCase_Factory(
      Provider<LeagueRepository2> fantasyLeaguesRepositoryProvider,
      Provider<GetCurrentLeagueIdUseCase> getCurrentLeagueIdUseCaseProvider) {
    this.fantasyLeaguesRepositoryProvider = fantasyLeaguesRepositoryProvider;
    this.getCurrentLeagueIdUseCaseProvider = getCurrentLeagueIdUseCaseProvider;
  }

  @Override
  public GetSelnoRoLogUseCase get() {
    // Resolves LeagueRepository2 first, then the current-league-id use case. A new use case is
    // returned on each call.
    return newInstance(fantasyLeaguesRepositoryProvider.get(), getCurrentLeagueIdUseCaseProvider.get());
  }

  public static GetSelnoRoLogUseCase_Factory create(
      Provider<LeagueRepository2> fantasyLeaguesRepositoryProvider,
      Provider<GetCurrentLeagueIdUseCase> getCurrentLeagueIdUseCaseProvider) {
    return new GetSelnoRoLogUseCase_Factory(fantasyLeaguesRepositoryProvider, getCurrentLeagueIdUseCaseProvider);
  }

  public static GetSelnoRoLogUseCase newInstance(
      LeagueRepository2 fantasyLeaguesRepository,
      GetCurrentLeagueIdUseCase getCurrentLeagueIdUseCase) {
    // The parameter order here must match the GetSelnoRoLogUseCase constructor. Because the two
    // types differ, a swap would not compile.
    return new GetSelnoRoLogUseCase(fantasyLeaguesRepository, getCurrentLeagueIdUseCase);
  }
}
