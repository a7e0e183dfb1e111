/*
 * Supplies GetAFantasticTeamSquadUseCase objects: the constructor stores two providers, and each
 * get() asks both for a value and hands them to newInstance, which is where the use case
 * constructor runs.
 */
package com.zenvivex.laligafantasy.business.use_cases.fantastic;

import com.zenvivex.laligafantasy.business.utils.FantasticLineupUtils;

import javax.inject.Provider;

import app.fantastic.lineup3.FantasticLineupRepository2;

import dagger.internal.Factory;

public final class GetAFantasticTeamSquadUseCase_Factory implements Factory<GetAFantasticTeamSquadUseCase> {
  private final Provider<FantasticLineupRepository2> fantasticLineupsRepositoryProvider;

  private final Provider<FantasticLineupUtils> fantasticLineupUtilsProvider;

  public GetAFantasticTeamSquadUseCase_Factory(
      Provider<FantasticLineupRepository2> fantasticLineupsRepositoryProvider,
      Provider<FantasticLineupUtils> fantasticLineupUtilsProvider) {
    this.fantasticLineupsRepositoryProvider = fantasticLineupsRepositoryProvider;
    this.fantasticLineupUtilsProvider = fantasticLineupUtilsProvider;
  }

  /**
   * Providers are read here rather than in the constructor, so a repository or utils object is
   * obtained only when a use case is requested. The repository is fetched before the utils object
   * because Java evaluates arguments left to right.
   */
  @Override
  public GetAFantasticTeamSquadUseCase get() {
    return newInstance(fantasticLineupsRepositoryProvider.get(), fantasticLineupUtilsProvider.get());
  }

  public static GetAFantasticTeamSquadUseCase_Factory create(
      Provider<FantasticLineupRepository2> fantasticLineupsRepositoryProvider,
      Provider<FantasticLineupUtils> fantasticLineupUtilsProvider) {
    return new GetAFantasticTeamSquadUseCase_Factory(fantasticLineupsRepositoryProvider, fantasticLineupUtilsProvider);
  }

  public static GetAFantasticTeamSquadUseCase newInstance(
      FantasticLineupRepository2 fantasticLineupsRepository, FantasticLineupUtils fantasticLineupUtils) {
    return new GetAFantasticTeamSquadUseCase(fantasticLineupsRepository, fantasticLineupUtils);
  }
}
