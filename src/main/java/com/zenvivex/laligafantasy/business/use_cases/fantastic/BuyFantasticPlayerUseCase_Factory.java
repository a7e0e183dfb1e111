/*
 * Supplies BuyFantasticPlayerUseCase instances from five providers: GetCurrentLeagueUseCase,
 * FantasticLineupDataSource, GetMyFantasticLineupDataUseCase, FantasticLineupRepository2 and
 * FantasticTeamRepository2. The constructor and create only store them. Each get() fetches one
 * value from every provider, and newInstance forwards the five values in that order to the use
 * case constructor.
 */
package com.zenvivex.laligafantasy.business.use_cases.fantastic;

import fantastic2.FantasticTeamRepository2;

import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase;

import javax.inject.Provider;

import app.fantastic.lineup3.FantasticLineupRepository2;

import fantasy.lineup.FantasticLineupDataSource;

import dagger.internal.Factory;

public final class BuyFantasticPlayerUseCase_Factory implements Factory<BuyFantasticPlayerUseCase> {
  private final Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider;

  /**
   * The binding is chosen by the type FantasticLineupDataSource, not by the market wording in the
   * field name.
   */
  private final Provider<FantasticLineupDataSource> fantasticMarketRepositoryProvider;

  /**
   * GetMyFantasticLineupDataUseCase is referenced without an import, so it resolves from this same
   * package; another use case is therefore a dependency of this one.
   */
  private final Provider<GetMyFantasticLineupDataUseCase> getMyFantasticLineupDataUseCaseProvider;

  /**
   * FantasticLineupRepository2 is also requested by GetAFantasticLineupDataByWeekUseCase_Factory,
   * and FantasticTeamRepository2 below is also requested by
   * CheckIfYouAlreadyHaveTeamsForThisLeagueDefSponsorsUseCase_Factory.
   */
  private final Provider<FantasticLineupRepository2> fantasticLineupsRepositoryProvider;

  private final Provider<FantasticTeamRepository2> fantasticTeamsRepositoryProvider;

  public BuyFantasticPlayerUseCase_Factory(
      Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider,
      Provider<FantasticLineupDataSource> fantasticMarketRepositoryProvider,
      Provider<GetMyFantasticLineupDataUseCase> getMyFantasticLineupDataUseCaseProvider,
      Provider<FantasticLineupRepository2> fantasticLineupsRepositoryProvider,
      Provider<FantasticTeamRepository2> fantasticTeamsRepositoryProvider) {
    this.getCurrentLeagueUseCaseProvider = getCurrentLeagueUseCaseProvider;
    this.fantasticMarketRepositoryProvider = fantasticMarketRepositoryProvider;
    this.getMyFantasticLineupDataUseCaseProvider = getMyFantasticLineupDataUseCaseProvider;
    this.fantasticLineupsRepositoryProvider = fantasticLineupsRepositoryProvider;
    this.fantasticTeamsRepositoryProvider = fantasticTeamsRepositoryProvider;
  }

  public static BuyFantasticPlayerUseCase_Factory create(
      Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider,
      Provider<FantasticLineupDataSource> fantasticMarketRepositoryProvider,
      Provider<GetMyFantasticLineupDataUseCase> getMyFantasticLineupDataUseCaseProvider,
      Provider<FantasticLineupRepository2> fantasticLineupsRepositoryProvider,
      Provider<FantasticTeamRepository2> fantasticTeamsRepositoryProvider) {
    return new BuyFantasticPlayerUseCase_Factory(getCurrentLeagueUseCaseProvider, fantasticMarketRepositoryProvider, getMyFantasticLineupDataUseCaseProvider, fantasticLineupsRepositoryProvider, fantasticTeamsRepositoryProvider);
  }

  /**
   * The five parameter types are all distinct, so reordering the arguments here or in get() fails
   * to compile instead of wiring a dependency into the wrong slot.
   */
  public static BuyFantasticPlayerUseCase newInstance(GetCurrentLeagueUseCase gcluc,
      FantasticLineupDataSource fantasticMarketRepository,
      GetMyFantasticLineupDataUseCase gmflduc, FantasticLineupRepository2 fantasticLineupsRepository,
      FantasticTeamRepository2 fantasticTeamsRepository) {
    return new BuyFantasticPlayerUseCase(gcluc, fantasticMarketRepository, gmflduc, fantasticLineupsRepository, fantasticTeamsRepository);
  }

  @Override
  public BuyFantasticPlayerUseCase get() {
    // Five lookups run on each call, left to right; if any provider throws, no use case is built
    // and the later providers are not queried.
    return newInstance(getCurrentLeagueUseCaseProvider.get(), fantasticMarketRepositoryProvider.get(), getMyFantasticLineupDataUseCaseProvider.get(), fantasticLineupsRepositoryProvider.get(), fantasticTeamsRepositoryProvider.get());
  }
}
