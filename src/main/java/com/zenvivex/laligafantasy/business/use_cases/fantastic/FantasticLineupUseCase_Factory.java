/*
 * Provides FantasticLineupUseCase to Dagger from seven providers: the team, lineup,
 * recovery-status and tactical-formation repositories, the current leagues repository, and two use
 * cases. The constructor and create store the providers without calling them. get resolves all
 * seven in constructor order and hands them to newInstance, which constructs a new use case each
 * time. Every dependency type is distinct, so a reordered argument list fails to compile instead
 * of wiring the wrong object.
 */
package com.zenvivex.laligafantasy.business.use_cases.fantastic;

import com.zenvivex.laligafantasy.business.use_cases.GetCurrentLeagueUseCase;

import app.core.data.domain.repository.currentleagues.CurrentLeaguesRepository;
import core.app.domain.data.repositories.fantastic.lineuprecovery.FantasticTeamLineupRecoveryStatusRepository;
import core.app.domain.data.repositories.fantastic.lineups.FantasticLineupsRepository;
import core.app.domain.data.repositories.fantastic.teams.FantasticTeamsRepository;
import formations.TacticalFormationsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FantasticLineupUseCase_Factory implements Factory<FantasticLineupUseCase> {
  private final Provider<FantasticTeamsRepository> fantasticTeamsRepositoryProvider;

  /**
   * Both this repository and GetCurrentLeagueUseCase reach the use case, as separate constructor
   * arguments that get resolves independently.
   */
  private final Provider<CurrentLeaguesRepository> currentLeaguesRepositoryProvider;

  /**
   * Supplies a use case rather than a repository; it is the third constructor argument.
   */
  private final Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider;

  private final Provider<FantasticLineupsRepository> fantasticLineupsRepositoryProvider;

  /**
   * Also a use case; its provider is resolved fifth in get, matching its constructor position.
   */
  private final Provider<GetFantasticPlayersMastersUseCase> playersMastersUseCaseProvider;

  private final Provider<FantasticTeamLineupRecoveryStatusRepository> fantasticTeamLineupRecoveryStatusRepositoryProvider;

  private final Provider<TacticalFormationsRepository> tacticalFormationsRepositoryProvider;

  public FantasticLineupUseCase_Factory(Provider<FantasticTeamsRepository> fantasticTeamsRepositoryProvider,
      Provider<CurrentLeaguesRepository> currentLeaguesRepositoryProvider,
      Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider,
      Provider<FantasticLineupsRepository> fantasticLineupsRepositoryProvider,
      Provider<GetFantasticPlayersMastersUseCase> playersMastersUseCaseProvider,
      Provider<FantasticTeamLineupRecoveryStatusRepository> fantasticTeamLineupRecoveryStatusRepositoryProvider,
      Provider<TacticalFormationsRepository> tacticalFormationsRepositoryProvider) {
    // Assignments only: no provider is invoked, so creating the factory builds none of the seven
    // dependencies.
    this.fantasticTeamsRepositoryProvider = fantasticTeamsRepositoryProvider;
    this.currentLeaguesRepositoryProvider = currentLeaguesRepositoryProvider;
    this.getCurrentLeagueUseCaseProvider = getCurrentLeagueUseCaseProvider;
    this.fantasticLineupsRepositoryProvider = fantasticLineupsRepositoryProvider;
    this.playersMastersUseCaseProvider = playersMastersUseCaseProvider;
    this.fantasticTeamLineupRecoveryStatusRepositoryProvider = fantasticTeamLineupRecoveryStatusRepositoryProvider;
    this.tacticalFormationsRepositoryProvider = tacticalFormationsRepositoryProvider;
  }

  @Override
  public FantasticLineupUseCase get() {
    // Arguments are evaluated left to right, so providers are called in declaration order; an
    // exception from any one of them aborts get before the use case is constructed.
    return newInstance(fantasticTeamsRepositoryProvider.get(), currentLeaguesRepositoryProvider.get(), getCurrentLeagueUseCaseProvider.get(), fantasticLineupsRepositoryProvider.get(), playersMastersUseCaseProvider.get(), fantasticTeamLineupRecoveryStatusRepositoryProvider.get(), tacticalFormationsRepositoryProvider.get());
  }

  public static FantasticLineupUseCase_Factory create(
      Provider<FantasticTeamsRepository> fantasticTeamsRepositoryProvider,
      Provider<CurrentLeaguesRepository> currentLeaguesRepositoryProvider,
      Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider,
      Provider<FantasticLineupsRepository> fantasticLineupsRepositoryProvider,
      Provider<GetFantasticPlayersMastersUseCase> playersMastersUseCaseProvider,
      Provider<FantasticTeamLineupRecoveryStatusRepository> fantasticTeamLineupRecoveryStatusRepositoryProvider,
      Provider<TacticalFormationsRepository> tacticalFormationsRepositoryProvider) {
    // Equivalent to calling the constructor directly, with the same seven-provider order.
    return new FantasticLineupUseCase_Factory(fantasticTeamsRepositoryProvider, currentLeaguesRepositoryProvider, getCurrentLeagueUseCaseProvider, fantasticLineupsRepositoryProvider, playersMastersUseCaseProvider, fantasticTeamLineupRecoveryStatusRepositoryProvider, tacticalFormationsRepositoryProvider);
  }

  public static FantasticLineupUseCase newInstance(FantasticTeamsRepository fantasticTeamsRepository,
      CurrentLeaguesRepository currentLeaguesRepository, GetCurrentLeagueUseCase getCurrentLeagueUseCase,
      FantasticLineupsRepository fantasticLineupsRepository, GetFantasticPlayersMastersUseCase playersMastersUseCase,
      FantasticTeamLineupRecoveryStatusRepository fantasticTeamLineupRecoveryStatusRepository,
      TacticalFormationsRepository tacticalFormationsRepository) {
    // Used both by get and by callers that hold ready instances; it does no null checks and caches
    // nothing.
    return new FantasticLineupUseCase(fantasticTeamsRepository, currentLeaguesRepository, getCurrentLeagueUseCase, fantasticLineupsRepository, playersMastersUseCase, fantasticTeamLineupRecoveryStatusRepository, tacticalFormationsRepository);
  }
}
