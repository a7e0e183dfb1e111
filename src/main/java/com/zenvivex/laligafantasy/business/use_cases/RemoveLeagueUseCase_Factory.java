/*
 * Dagger factory for RemoveLeagueUseCase. It holds one provider per constructor argument of that
 * use case, nine in all, and stores them without reading them. On each get() it asks every
 * provider for a value and passes the results to newInstance, which calls the use case constructor
 * positionally. The create/newInstance pair lets callers build the factory or the use case
 * directly, with or without providers.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import app.fantasy.core.data.repository.captainselector.CaptainSelectorCTARepository;
import app.user.repo.UserRepository;
import app.core.data.domain.repository.currentleagues.CurrentLeaguesRepository;
import app.fantasy.core.data.repository.fantastic.lineups.FantasticLineupsRepository;
import app.fantasy.core.data.repository.fantastic.recovery.FantasticTeamLineupRecoveryStatusRepository;
import app.fantasy.core.data.repository.fantastic.teams.FantasticTeamsRepository;
import app.league2.LeagueRepository2;
import app.fantasy.core.data.repository.inappreview.UserHasMetConditionsToRequestInAppReviewRepository;
import app.fantasy.core.data.repository.inappreview.conditions.UserHasScoredMoreThanNPointsLastWeekRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoveLeagueUseCase_Factory implements Factory<RemoveLeagueUseCase> {
  /**
   * Provider fields are read only inside get(). Construction and create() never call them, so
   * building the factory instantiates no repository.
   */
  private final Provider<CurrentLeaguesRepository> currentLeaguesRepositoryProvider;

  /**
   * Typed LeagueRepository2 despite its field name. It is passed as the second argument of
   * newInstance and so of the use case constructor.
   */
  private final Provider<LeagueRepository2> fantasyLeaguesRepositoryProvider;

  private final Provider<FantasticTeamsRepository> fantasticTeamsRepositoryProvider;

  private final Provider<FantasticLineupsRepository> fantasticLineupsRepositoryProvider;

  private final Provider<FantasticTeamLineupRecoveryStatusRepository> fantasticTeamLineupRecoveryStatusRepositoryProvider;

  private final Provider<CaptainSelectorCTARepository> captainSelectorCTARepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<UserHasMetConditionsToRequestInAppReviewRepository> userHasMetConditionsToRequestInAppReviewRepositoryProvider;

  private final Provider<UserHasScoredMoreThanNPointsLastWeekRepository> userHasScoredMoreThanNPointsLastWeekRepositoryProvider;

  /**
   * Only stores the nine providers. The parameter order here is the order create() forwards them
   * in, so the two signatures must stay aligned.
   */
  public RemoveLeagueUseCase_Factory(
      Provider<CurrentLeaguesRepository> currentLeaguesRepositoryProvider,
      Provider<LeagueRepository2> fantasyLeaguesRepositoryProvider,
      Provider<FantasticTeamsRepository> fantasticTeamsRepositoryProvider,
      Provider<FantasticLineupsRepository> fantasticLineupsRepositoryProvider,
      Provider<FantasticTeamLineupRecoveryStatusRepository> fantasticTeamLineupRecoveryStatusRepositoryProvider,
      Provider<CaptainSelectorCTARepository> captainSelectorCTARepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserHasMetConditionsToRequestInAppReviewRepository> userHasMetConditionsToRequestInAppReviewRepositoryProvider,
      Provider<UserHasScoredMoreThanNPointsLastWeekRepository> userHasScoredMoreThanNPointsLastWeekRepositoryProvider) {
    this.currentLeaguesRepositoryProvider = currentLeaguesRepositoryProvider;
    this.fantasyLeaguesRepositoryProvider = fantasyLeaguesRepositoryProvider;
    this.fantasticTeamsRepositoryProvider = fantasticTeamsRepositoryProvider;
    this.fantasticLineupsRepositoryProvider = fantasticLineupsRepositoryProvider;
    this.fantasticTeamLineupRecoveryStatusRepositoryProvider = fantasticTeamLineupRecoveryStatusRepositoryProvider;
    this.captainSelectorCTARepositoryProvider = captainSelectorCTARepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.userHasMetConditionsToRequestInAppReviewRepositoryProvider = userHasMetConditionsToRequestInAppReviewRepositoryProvider;
    this.userHasScoredMoreThanNPointsLastWeekRepositoryProvider = userHasScoredMoreThanNPointsLastWeekRepositoryProvider;
  }

  /**
   * Java evaluates these arguments left to right, so the providers are queried in field order. If
   * one throws, construction stops and the later providers are never asked. A fresh use case
   * object results from every call.
   */
  @Override
  public RemoveLeagueUseCase get() {
    return newInstance(currentLeaguesRepositoryProvider.get(), fantasyLeaguesRepositoryProvider.get(), fantasticTeamsRepositoryProvider.get(), fantasticLineupsRepositoryProvider.get(), fantasticTeamLineupRecoveryStatusRepositoryProvider.get(), captainSelectorCTARepositoryProvider.get(), userRepositoryProvider.get(), userHasMetConditionsToRequestInAppReviewRepositoryProvider.get(), userHasScoredMoreThanNPointsLastWeekRepositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor that forwards all nine providers positionally.
   */
  public static RemoveLeagueUseCase_Factory create(
      Provider<CurrentLeaguesRepository> currentLeaguesRepositoryProvider,
      Provider<LeagueRepository2> fantasyLeaguesRepositoryProvider,
      Provider<FantasticTeamsRepository> fantasticTeamsRepositoryProvider,
      Provider<FantasticLineupsRepository> fantasticLineupsRepositoryProvider,
      Provider<FantasticTeamLineupRecoveryStatusRepository> fantasticTeamLineupRecoveryStatusRepositoryProvider,
      Provider<CaptainSelectorCTARepository> captainSelectorCTARepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserHasMetConditionsToRequestInAppReviewRepository> userHasMetConditionsToRequestInAppReviewRepositoryProvider,
      Provider<UserHasScoredMoreThanNPointsLastWeekRepository> userHasScoredMoreThanNPointsLastWeekRepositoryProvider) {
    return new RemoveLeagueUseCase_Factory(currentLeaguesRepositoryProvider, fantasyLeaguesRepositoryProvider, fantasticTeamsRepositoryProvider, fantasticLineupsRepositoryProvider, fantasticTeamLineupRecoveryStatusRepositoryProvider, captainSelectorCTARepositoryProvider, userRepositoryProvider, userHasMetConditionsToRequestInAppReviewRepositoryProvider, userHasScoredMoreThanNPointsLastWeekRepositoryProvider);
  }

  /**
   * Argument order must match the RemoveLeagueUseCase constructor. Every repository type here is
   * distinct, so a reordering mistake fails to compile instead of silently swapping dependencies.
   */
  public static RemoveLeagueUseCase newInstance(
      CurrentLeaguesRepository currentLeaguesRepository,
      LeagueRepository2 fantasyLeaguesRepository,
      FantasticTeamsRepository fantasticTeamsRepository,
      FantasticLineupsRepository fantasticLineupsRepository,
      FantasticTeamLineupRecoveryStatusRepository fantasticTeamLineupRecoveryStatusRepository,
      CaptainSelectorCTARepository captainSelectorCTARepository, UserRepository userRepository,
      UserHasMetConditionsToRequestInAppReviewRepository userHasMetConditionsToRequestInAppReviewRepository,
      UserHasScoredMoreThanNPointsLastWeekRepository userHasScoredMoreThanNPointsLastWeekRepository) {
    return new RemoveLeagueUseCase(currentLeaguesRepository, fantasyLeaguesRepository, fantasticTeamsRepository, fantasticLineupsRepository, fantasticTeamLineupRecoveryStatusRepository, captainSelectorCTARepository, userRepository, userHasMetConditionsToRequestInAppReviewRepository, userHasScoredMoreThanNPointsLastWeekRepository);
  }
}
