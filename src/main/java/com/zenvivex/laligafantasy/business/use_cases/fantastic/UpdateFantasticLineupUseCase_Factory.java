/*
 * Builds UpdateFantasticLineupUseCase from a current-league use case, a lineup repository and a
 * lineup utility object. It takes the same three dependency types as
 * GetMyFantasticLineupDataUseCase_Factory but in a different order, current league first, so the
 * order declared here is the one that must match this use case's constructor.
 */
package com.zenvivex.laligafantasy.business.use_cases.fantastic;

import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase;
import com.zenvivex.laligafantasy.business.utils.FantasticLineupUtils;

import javax.inject.Provider;

import app.fantastic.lineup3.FantasticLineupRepository2;

import dagger.internal.Factory;

public final class UpdateFantasticLineupUseCase_Factory implements Factory<UpdateFantasticLineupUseCase> {
  private final Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider;

  private final Provider<FantasticLineupRepository2> fantasticLineupsRepositoryProvider;

  private final Provider<FantasticLineupUtils> fantasticLineupUtilsProvider;

  public UpdateFantasticLineupUseCase_Factory(
      Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider,
      Provider<FantasticLineupRepository2> fantasticLineupsRepositoryProvider,
      Provider<FantasticLineupUtils> fantasticLineupUtilsProvider) {
    this.getCurrentLeagueUseCaseProvider = getCurrentLeagueUseCaseProvider;
    this.fantasticLineupsRepositoryProvider = fantasticLineupsRepositoryProvider;
    this.fantasticLineupUtilsProvider = fantasticLineupUtilsProvider;
  }

  @Override
  public UpdateFantasticLineupUseCase get() {
    // Each call resolves the three providers anew, left to right, and returns a separate use case;
    // a provider that throws ends the call before later ones run.
    return newInstance(getCurrentLeagueUseCaseProvider.get(), fantasticLineupsRepositoryProvider.get(), fantasticLineupUtilsProvider.get());
  }

  public static UpdateFantasticLineupUseCase_Factory create(
      Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider,
      Provider<FantasticLineupRepository2> fantasticLineupsRepositoryProvider,
      Provider<FantasticLineupUtils> fantasticLineupUtilsProvider) {
    return new UpdateFantasticLineupUseCase_Factory(getCurrentLeagueUseCaseProvider, fantasticLineupsRepositoryProvider, fantasticLineupUtilsProvider);
  }

  /**
   * Nothing is checked or defaulted here; the arguments go straight to the constructor in the
   * order received.
   */
  public static UpdateFantasticLineupUseCase newInstance(
      GetCurrentLeagueUseCase getCurrentLeagueUseCase,
      FantasticLineupRepository2 fantasticLineupsRepository,
      FantasticLineupUtils fantasticLineupUtils) {
    return new UpdateFantasticLineupUseCase(getCurrentLeagueUseCase, fantasticLineupsRepository, fantasticLineupUtils);
  }
}
