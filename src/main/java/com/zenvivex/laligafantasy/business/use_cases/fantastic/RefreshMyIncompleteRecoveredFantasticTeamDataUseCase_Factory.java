/*
 * Builds RefreshMyIncompleteRecoveredFantasticTeamDataUseCase from another use case,
 * GetMyFantasticTeamUseCase, plus the lineup and recovery repositories. get() resolves the three
 * providers and newInstance forwards the objects positionally to the use case constructor.
 */
package com.zenvivex.laligafantasy.business.use_cases.fantastic;

import app.lineup2.RecoveryRepository;

import javax.inject.Provider;

import app.fantastic.lineup3.FantasticLineupRepository2;

import dagger.internal.Factory;

public final class RefreshMyIncompleteRecoveredFantasticTeamDataUseCase_Factory implements Factory<RefreshMyIncompleteRecoveredFantasticTeamDataUseCase> {
  /**
   * Unlike the other fields, this provider yields a use case; if it is a
   * GetMyFantasticTeamUseCase_Factory, each resolution builds a new GetMyFantasticTeamUseCase with
   * its own current-league and team-repository dependencies resolved in turn.
   */
  private final Provider<GetMyFantasticTeamUseCase> getMyFantasticTeamUseCaseProvider;

  private final Provider<FantasticLineupRepository2> fantasticLineupsRepositoryProvider;

  private final Provider<RecoveryRepository> fantasticTeamLineupRecoveryStatusRepositoryProvider;

  public RefreshMyIncompleteRecoveredFantasticTeamDataUseCase_Factory(
      Provider<GetMyFantasticTeamUseCase> getMyFantasticTeamUseCaseProvider,
      Provider<FantasticLineupRepository2> fantasticLineupsRepositoryProvider,
      Provider<RecoveryRepository> fantasticTeamLineupRecoveryStatusRepositoryProvider) {
    this.getMyFantasticTeamUseCaseProvider = getMyFantasticTeamUseCaseProvider;
    this.fantasticLineupsRepositoryProvider = fantasticLineupsRepositoryProvider;
    this.fantasticTeamLineupRecoveryStatusRepositoryProvider = fantasticTeamLineupRecoveryStatusRepositoryProvider;
  }

  @Override
  public RefreshMyIncompleteRecoveredFantasticTeamDataUseCase get() {
    // Nothing is cached between calls, so two injections receive separate use case objects;
    // providers are queried left to right, and a failure in one stops the rest.
    return newInstance(getMyFantasticTeamUseCaseProvider.get(), fantasticLineupsRepositoryProvider.get(), fantasticTeamLineupRecoveryStatusRepositoryProvider.get());
  }

  public static RefreshMyIncompleteRecoveredFantasticTeamDataUseCase_Factory create(
      Provider<GetMyFantasticTeamUseCase> getMyFantasticTeamUseCaseProvider,
      Provider<FantasticLineupRepository2> fantasticLineupsRepositoryProvider,
      Provider<RecoveryRepository> fantasticTeamLineupRecoveryStatusRepositoryProvider) {
    return new RefreshMyIncompleteRecoveredFantasticTeamDataUseCase_Factory(getMyFantasticTeamUseCaseProvider, fantasticLineupsRepositoryProvider, fantasticTeamLineupRecoveryStatusRepositoryProvider);
  }

  /**
   * Callers already holding the three objects can build the use case here directly; the order,
   * team use case, lineup repository, recovery repository, has to match the constructor.
   */
  public static RefreshMyIncompleteRecoveredFantasticTeamDataUseCase newInstance(
      GetMyFantasticTeamUseCase getMyFantasticTeamUseCase,
      FantasticLineupRepository2 fantasticLineupsRepository,
      RecoveryRepository fantasticTeamLineupRecoveryStatusRepository) {
    return new RefreshMyIncompleteRecoveredFantasticTeamDataUseCase(getMyFantasticTeamUseCase, fantasticLineupsRepository, fantasticTeamLineupRecoveryStatusRepository);
  }
}
