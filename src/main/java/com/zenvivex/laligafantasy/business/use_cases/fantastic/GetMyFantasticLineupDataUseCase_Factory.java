/*
 * Builds GetMyFantasticLineupDataUseCase from three dependencies, a lineup repository, a lineup
 * utility object and a current-league use case, each held as a provider. get() resolves all three
 * and hands them to newInstance, which passes them in the same order to the use case constructor;
 * create() is a static alternative to the constructor.
 */
package com.zenvivex.laligafantasy.business.use_cases.fantastic;

import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase;
import com.zenvivex.laligafantasy.business.utils.FantasticLineupUtils;

import javax.inject.Provider;

import app.fantastic.lineup3.FantasticLineupRepository2;

import dagger.internal.Factory;

public final class GetMyFantasticLineupDataUseCase_Factory implements Factory<GetMyFantasticLineupDataUseCase> {
  private final Provider<FantasticLineupRepository2> fantasticLineupsRepositoryProvider;

  private final Provider<FantasticLineupUtils> fantasticLineupUtilsProvider;

  private final Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider;

  public GetMyFantasticLineupDataUseCase_Factory(
      Provider<FantasticLineupRepository2> fantasticLineupsRepositoryProvider,
      Provider<FantasticLineupUtils> fantasticLineupUtilsProvider,
      Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider) {
    this.fantasticLineupsRepositoryProvider = fantasticLineupsRepositoryProvider;
    this.fantasticLineupUtilsProvider = fantasticLineupUtilsProvider;
    this.getCurrentLeagueUseCaseProvider = getCurrentLeagueUseCaseProvider;
  }

  @Override
  public GetMyFantasticLineupDataUseCase get() {
    // Providers are asked left to right on every call and nothing is memoized here; whether the
    // three dependencies are shared between use cases depends on how their own providers are
    // scoped.
    return newInstance(fantasticLineupsRepositoryProvider.get(), fantasticLineupUtilsProvider.get(), getCurrentLeagueUseCaseProvider.get());
  }

  public static GetMyFantasticLineupDataUseCase_Factory create(
      Provider<FantasticLineupRepository2> fantasticLineupsRepositoryProvider,
      Provider<FantasticLineupUtils> fantasticLineupUtilsProvider,
      Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider) {
    return new GetMyFantasticLineupDataUseCase_Factory(fantasticLineupsRepositoryProvider, fantasticLineupUtilsProvider, getCurrentLeagueUseCaseProvider);
  }

  /**
   * newInstance takes ready objects, so a caller holding them can skip the providers; its
   * parameter order must stay matched to the use case constructor, to get() and to create().
   */
  public static GetMyFantasticLineupDataUseCase newInstance(
      FantasticLineupRepository2 fantasticLineupsRepository,
      FantasticLineupUtils fantasticLineupUtils, GetCurrentLeagueUseCase getCurrentLeagueUseCase) {
    return new GetMyFantasticLineupDataUseCase(fantasticLineupsRepository, fantasticLineupUtils, getCurrentLeagueUseCase);
  }
}
