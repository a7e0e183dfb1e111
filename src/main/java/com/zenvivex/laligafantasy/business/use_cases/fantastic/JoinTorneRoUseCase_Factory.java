/*
 * Supplies JoinTorneRoUseCase instances to the injection graph: the three providers given to the
 * constructor or to create() are kept in final fields and read only inside get(), whose results
 * are forwarded in declaration order through newInstance to the use case constructor.
 */
package com.zenvivex.laligafantasy.business.use_cases.fantastic;

import fantastic2.FantasticTeamRepository2;

import com.zenvivex.laligafantasy.business.use_cases.BuildTorneRoUseCase;
import com.zenvivex.laligafantasy.business.use_cases.current_league.SetNewCurrentLeagueUseCase;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Factory for JoinTorneRoUseCase. It combines the team repository with two other use
 * cases, each resolved through its own provider on every get().
 */
public final class JoinTorneRoUseCase_Factory implements Factory<JoinTorneRoUseCase> {
  private final Provider<FantasticTeamRepository2> fantasticTeamsRepositoryProvider;

  private final Provider<BuildTorneRoUseCase> buildTorneRoUseCaseProvider;

  private final Provider<SetNewCurrentLeagueUseCase> setNewCurrentLeagueUseCaseProvider;

  /**
   * The constructor does no checks; a null provider is stored as is and only fails with a
   * NullPointerException once get() reaches it.
   */
  public JoinTorneRoUseCase_Factory(
      Provider<FantasticTeamRepository2> fantasticTeamsRepositoryProvider,
      Provider<BuildTorneRoUseCase> buildTorneRoUseCaseProvider,
      Provider<SetNewCurrentLeagueUseCase> setNewCurrentLeagueUseCaseProvider) {
    this.fantasticTeamsRepositoryProvider = fantasticTeamsRepositoryProvider;
    this.buildTorneRoUseCaseProvider = buildTorneRoUseCaseProvider;
    this.setNewCurrentLeagueUseCaseProvider = setNewCurrentLeagueUseCaseProvider;
  }

  @Override
  public JoinTorneRoUseCase get() {
    // Java evaluates arguments left to right, so the repository provider is queried before
    // BuildTorneRoUseCase and SetNewCurrentLeagueUseCase; if one provider throws, the later ones
    // are not called and no use case is built.
    return newInstance(fantasticTeamsRepositoryProvider.get(), buildTorneRoUseCaseProvider.get(), setNewCurrentLeagueUseCaseProvider.get());
  }

  public static JoinTorneRoUseCase_Factory create(
      Provider<FantasticTeamRepository2> fantasticTeamsRepositoryProvider,
      Provider<BuildTorneRoUseCase> buildTorneRoUseCaseProvider,
      Provider<SetNewCurrentLeagueUseCase> setNewCurrentLeagueUseCaseProvider) {
    return new JoinTorneRoUseCase_Factory(fantasticTeamsRepositoryProvider, buildTorneRoUseCaseProvider, setNewCurrentLeagueUseCaseProvider);
  }

  public static JoinTorneRoUseCase newInstance(
      FantasticTeamRepository2 fantasticTeamsRepository,
      BuildTorneRoUseCase buildTorneRoUseCase,
      SetNewCurrentLeagueUseCase setNewCurrentLeagueUseCase) {
    return new JoinTorneRoUseCase(fantasticTeamsRepository, buildTorneRoUseCase, setNewCurrentLeagueUseCase);
  }
}
