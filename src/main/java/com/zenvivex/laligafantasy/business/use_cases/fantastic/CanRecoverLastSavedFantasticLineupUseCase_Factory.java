/*
 * Supplies CanRecoverLastSavedFantasticLineupUseCase instances from a GetCurrentLeagueUseCase
 * provider and a RecoveryRepository provider; get() fetches one of each, and newInstance passes
 * them to the use case constructor, league use case first.
 */
package com.zenvivex.laligafantasy.business.use_cases.fantastic;

import app.lineup2.RecoveryRepository;

import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class CanRecoverLastSavedFantasticLineupUseCase_Factory implements Factory<CanRecoverLastSavedFantasticLineupUseCase> {
  private final Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider;

  /**
   * Only the RecoveryRepository type decides the injected value; the longer field name has no
   * effect on binding.
   */
  private final Provider<RecoveryRepository> fantasticTeamLineupRecoveryStatusRepositoryProvider;

  public CanRecoverLastSavedFantasticLineupUseCase_Factory(
      Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider,
      Provider<RecoveryRepository> fantasticTeamLineupRecoveryStatusRepositoryProvider) {
    this.getCurrentLeagueUseCaseProvider = getCurrentLeagueUseCaseProvider;
    this.fantasticTeamLineupRecoveryStatusRepositoryProvider = fantasticTeamLineupRecoveryStatusRepositoryProvider;
  }

  public static CanRecoverLastSavedFantasticLineupUseCase_Factory create(
      Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider,
      Provider<RecoveryRepository> fantasticTeamLineupRecoveryStatusRepositoryProvider) {
    return new CanRecoverLastSavedFantasticLineupUseCase_Factory(getCurrentLeagueUseCaseProvider, fantasticTeamLineupRecoveryStatusRepositoryProvider);
  }

  /**
   * The parameter order, gcluc then the repository, matches both the field order and the argument
   * order used in get().
   */
  public static CanRecoverLastSavedFantasticLineupUseCase newInstance(GetCurrentLeagueUseCase gcluc,
      RecoveryRepository fantasticTeamLineupRecoveryStatusRepository) {
    return new CanRecoverLastSavedFantasticLineupUseCase(gcluc, fantasticTeamLineupRecoveryStatusRepository);
  }

  @Override
  public CanRecoverLastSavedFantasticLineupUseCase get() {
    // Nothing is cached between calls, so each result gets whatever the two providers return at
    // that moment.
    return newInstance(getCurrentLeagueUseCaseProvider.get(), fantasticTeamLineupRecoveryStatusRepositoryProvider.get());
  }
}
