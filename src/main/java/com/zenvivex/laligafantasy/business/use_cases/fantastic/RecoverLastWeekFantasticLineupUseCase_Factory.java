/*
 * Builds RecoverLastWeekFantasticLineupUseCase from a lineup repository, a current-league use case
 * and a recovery repository. The three providers are fixed at construction, resolved together in
 * get() and passed through newInstance to the use case constructor in that same order.
 */
package com.zenvivex.laligafantasy.business.use_cases.fantastic;

import app.lineup2.RecoveryRepository;

import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase;

import javax.inject.Provider;

import app.fantastic.lineup3.FantasticLineupRepository2;

import dagger.internal.Factory;

public final class RecoverLastWeekFantasticLineupUseCase_Factory implements Factory<RecoverLastWeekFantasticLineupUseCase> {
  private final Provider<FantasticLineupRepository2> fantasticLineupsRepositoryProvider;

  private final Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider;

  /**
   * RecoveryRepository is also what QuitFromTorneRoUseCase and
   * RefreshMyIncompleteRecoveredFantasticTeamDataUseCase receive in this package, so whether they
   * share one instance depends on how that type is bound, not on this factory.
   */
  private final Provider<RecoveryRepository> fantasticTeamLineupRecoveryStatusRepositoryProvider;

  public RecoverLastWeekFantasticLineupUseCase_Factory(
      Provider<FantasticLineupRepository2> fantasticLineupsRepositoryProvider,
      Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider,
      Provider<RecoveryRepository> fantasticTeamLineupRecoveryStatusRepositoryProvider) {
    this.fantasticLineupsRepositoryProvider = fantasticLineupsRepositoryProvider;
    this.getCurrentLeagueUseCaseProvider = getCurrentLeagueUseCaseProvider;
    this.fantasticTeamLineupRecoveryStatusRepositoryProvider = fantasticTeamLineupRecoveryStatusRepositoryProvider;
  }

  @Override
  public RecoverLastWeekFantasticLineupUseCase get() {
    // Every call yields a new use case and asks each provider again, lineup repository first; an
    // exception from a provider ends the call before the rest are queried.
    return newInstance(fantasticLineupsRepositoryProvider.get(), getCurrentLeagueUseCaseProvider.get(), fantasticTeamLineupRecoveryStatusRepositoryProvider.get());
  }

  public static RecoverLastWeekFantasticLineupUseCase_Factory create(
      Provider<FantasticLineupRepository2> fantasticLineupsRepositoryProvider,
      Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider,
      Provider<RecoveryRepository> fantasticTeamLineupRecoveryStatusRepositoryProvider) {
    return new RecoverLastWeekFantasticLineupUseCase_Factory(fantasticLineupsRepositoryProvider, getCurrentLeagueUseCaseProvider, fantasticTeamLineupRecoveryStatusRepositoryProvider);
  }

  /**
   * The parameter order must keep matching the use case constructor, since the arguments are
   * passed positionally.
   */
  public static RecoverLastWeekFantasticLineupUseCase newInstance(
      FantasticLineupRepository2 fantasticLineupsRepository,
      GetCurrentLeagueUseCase getCurrentLeagueUseCase,
      RecoveryRepository fantasticTeamLineupRecoveryStatusRepository) {
    return new RecoverLastWeekFantasticLineupUseCase(fantasticLineupsRepository, getCurrentLeagueUseCase, fantasticTeamLineupRecoveryStatusRepository);
  }
}
