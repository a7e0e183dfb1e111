/*
 * Builds SellFantasticPlayerUseCase from four dependencies: a current-league use case, a
 * FantasticLineupDataSource, a lineup repository and a team repository. The constructor and
 * create() only store the providers; get() resolves all four and newInstance hands them to the use
 * case constructor in that order.
 */
package com.zenvivex.laligafantasy.business.use_cases.fantastic;

import fantastic2.FantasticTeamRepository2;

import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase;

import javax.inject.Provider;

import app.fantastic.lineup3.FantasticLineupRepository2;

import fantasy.lineup.FantasticLineupDataSource;

import dagger.internal.Factory;

public final class SellFantasticPlayerUseCase_Factory implements Factory<SellFantasticPlayerUseCase> {
  private final Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider;

  /**
   * Named as a market repository but typed FantasticLineupDataSource, so the object injected is
   * whatever is bound to that type; the name does not steer Dagger.
   */
  private final Provider<FantasticLineupDataSource> fantasticMarketRepositoryProvider;

  private final Provider<FantasticLineupRepository2> fantasticLineupsRepositoryProvider;

  private final Provider<FantasticTeamRepository2> fantasticTeamsRepositoryProvider;

  public SellFantasticPlayerUseCase_Factory(
      Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider,
      Provider<FantasticLineupDataSource> fantasticMarketRepositoryProvider,
      Provider<FantasticLineupRepository2> fantasticLineupsRepositoryProvider,
      Provider<FantasticTeamRepository2> fantasticTeamsRepositoryProvider) {
    this.getCurrentLeagueUseCaseProvider = getCurrentLeagueUseCaseProvider;
    this.fantasticMarketRepositoryProvider = fantasticMarketRepositoryProvider;
    this.fantasticLineupsRepositoryProvider = fantasticLineupsRepositoryProvider;
    this.fantasticTeamsRepositoryProvider = fantasticTeamsRepositoryProvider;
  }

  @Override
  public SellFantasticPlayerUseCase get() {
    // All four providers are asked on every call, left to right starting with the current-league
    // use case; any exception stops the call before later providers run, and no instance is reused
    // between calls.
    return newInstance(getCurrentLeagueUseCaseProvider.get(), fantasticMarketRepositoryProvider.get(), fantasticLineupsRepositoryProvider.get(), fantasticTeamsRepositoryProvider.get());
  }

  public static SellFantasticPlayerUseCase_Factory create(
      Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider,
      Provider<FantasticLineupDataSource> fantasticMarketRepositoryProvider,
      Provider<FantasticLineupRepository2> fantasticLineupsRepositoryProvider,
      Provider<FantasticTeamRepository2> fantasticTeamsRepositoryProvider) {
    return new SellFantasticPlayerUseCase_Factory(getCurrentLeagueUseCaseProvider, fantasticMarketRepositoryProvider, fantasticLineupsRepositoryProvider, fantasticTeamsRepositoryProvider);
  }

  /**
   * With ready objects this builds the use case without providers; keep the parameter order in
   * step with the use case constructor, get() and create() when dependencies change.
   */
  public static SellFantasticPlayerUseCase newInstance(
      GetCurrentLeagueUseCase getCurrentLeagueUseCase,
      FantasticLineupDataSource fantasticMarketRepository,
      FantasticLineupRepository2 fantasticLineupsRepository,
      FantasticTeamRepository2 fantasticTeamsRepository) {
    return new SellFantasticPlayerUseCase(getCurrentLeagueUseCase, fantasticMarketRepository, fantasticLineupsRepository, fantasticTeamsRepository);
  }
}
