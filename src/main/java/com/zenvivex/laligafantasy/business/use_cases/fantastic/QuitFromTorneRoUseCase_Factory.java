/*
 * Assembles QuitFromTorneRoUseCase from seven collaborators: team and user repositories, an
 * in-app-review checks repository, a league-week repository, a use case that supplies the current
 * league id, a current-league repository and a recovery repository. Construction only stores the
 * providers; get() resolves them and newInstance passes the objects positionally to the use case
 * constructor, so the order across the constructor, create(), get() and newInstance has to stay
 * the same.
 */
package com.zenvivex.laligafantasy.business.use_cases.fantastic;

import app.lineup2.RecoveryRepository;

import app.user.repo.UserRepository;

import fantastic2.FantasticTeamRepository2;

import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueIdUseCase;

import javax.inject.Provider;

import app.currentleague.CurrentLeagueRepository;

import app.inappreview.InAppReviewChecksRepository;

import pririro.LeagueWeekRepository;

import dagger.internal.Factory;

/**
 * Factory for QuitFromTorneRoUseCase, which takes the widest set of dependencies here:
 * seven providers, all resolved again on every get().
 */
public final class QuitFromTorneRoUseCase_Factory implements Factory<QuitFromTorneRoUseCase> {
  private final Provider<FantasticTeamRepository2> fantasticTeamsRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * The name describes a review condition, but Dagger resolves this provider by its type,
   * InAppReviewChecksRepository, so the object behind it is whatever is bound to that type.
   */
  private final Provider<InAppReviewChecksRepository> userHasMetConditionsToRequestInAppReviewRepositoryProvider;

  /**
   * Likewise typed LeagueWeekRepository; the name plays no part in which binding is injected.
   */
  private final Provider<LeagueWeekRepository> userHasScoredMoreThanNPointsLastWeekRepositoryProvider;

  private final Provider<GetCurrentLeagueIdUseCase> getCurrentLeagueIdUseCaseProvider;

  private final Provider<CurrentLeagueRepository> currentLeagueRepositoryProvider;

  /**
   * Typed RecoveryRepository, the same type injected into the recover and refresh use cases in
   * this package.
   */
  private final Provider<RecoveryRepository> fantasticTeamLineupRecoveryStatusRepositoryProvider;

  /**
   * Nothing is validated here; a null provider is only noticed as a NullPointerException when
   * get() calls it.
   */
  public QuitFromTorneRoUseCase_Factory(
      Provider<FantasticTeamRepository2> fantasticTeamsRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<InAppReviewChecksRepository> userHasMetConditionsToRequestInAppReviewRepositoryProvider,
      Provider<LeagueWeekRepository> userHasScoredMoreThanNPointsLastWeekRepositoryProvider,
      Provider<GetCurrentLeagueIdUseCase> getCurrentLeagueIdUseCaseProvider,
      Provider<CurrentLeagueRepository> currentLeagueRepositoryProvider,
      Provider<RecoveryRepository> fantasticTeamLineupRecoveryStatusRepositoryProvider) {
    this.fantasticTeamsRepositoryProvider = fantasticTeamsRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.userHasMetConditionsToRequestInAppReviewRepositoryProvider = userHasMetConditionsToRequestInAppReviewRepositoryProvider;
    this.userHasScoredMoreThanNPointsLastWeekRepositoryProvider = userHasScoredMoreThanNPointsLastWeekRepositoryProvider;
    this.getCurrentLeagueIdUseCaseProvider = getCurrentLeagueIdUseCaseProvider;
    this.currentLeagueRepositoryProvider = currentLeagueRepositoryProvider;
    this.fantasticTeamLineupRecoveryStatusRepositoryProvider = fantasticTeamLineupRecoveryStatusRepositoryProvider;
  }

  @Override
  public QuitFromTorneRoUseCase get() {
    // The seven providers are queried left to right on every call; an exception from any of them
    // stops the call before later providers run or a use case exists. Each call builds a separate
    // use case instance.
    return newInstance(fantasticTeamsRepositoryProvider.get(), userRepositoryProvider.get(), userHasMetConditionsToRequestInAppReviewRepositoryProvider.get(), userHasScoredMoreThanNPointsLastWeekRepositoryProvider.get(), getCurrentLeagueIdUseCaseProvider.get(), currentLeagueRepositoryProvider.get(), fantasticTeamLineupRecoveryStatusRepositoryProvider.get());
  }

  public static QuitFromTorneRoUseCase_Factory create(
      Provider<FantasticTeamRepository2> fantasticTeamsRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<InAppReviewChecksRepository> userHasMetConditionsToRequestInAppReviewRepositoryProvider,
      Provider<LeagueWeekRepository> userHasScoredMoreThanNPointsLastWeekRepositoryProvider,
      Provider<GetCurrentLeagueIdUseCase> getCurrentLeagueIdUseCaseProvider,
      Provider<CurrentLeagueRepository> currentLeagueRepositoryProvider,
      Provider<RecoveryRepository> fantasticTeamLineupRecoveryStatusRepositoryProvider) {
    return new QuitFromTorneRoUseCase_Factory(fantasticTeamsRepositoryProvider, userRepositoryProvider, userHasMetConditionsToRequestInAppReviewRepositoryProvider, userHasScoredMoreThanNPointsLastWeekRepositoryProvider, getCurrentLeagueIdUseCaseProvider, currentLeagueRepositoryProvider, fantasticTeamLineupRecoveryStatusRepositoryProvider);
  }

  /**
   * newInstance lets code already holding the seven objects build the use case without providers;
   * it adds no checks or defaults of its own.
   */
  public static QuitFromTorneRoUseCase newInstance(
      FantasticTeamRepository2 fantasticTeamsRepository, UserRepository userRepository,
      InAppReviewChecksRepository userHasMetConditionsToRequestInAppReviewRepository,
      LeagueWeekRepository userHasScoredMoreThanNPointsLastWeekRepository,
      GetCurrentLeagueIdUseCase getCurrentLeagueIdUseCase,
      CurrentLeagueRepository currentLeagueRepository,
      RecoveryRepository fantasticTeamLineupRecoveryStatusRepository) {
    return new QuitFromTorneRoUseCase(fantasticTeamsRepository, userRepository, userHasMetConditionsToRequestInAppReviewRepository, userHasScoredMoreThanNPointsLastWeekRepository, getCurrentLeagueIdUseCase, currentLeagueRepository, fantasticTeamLineupRecoveryStatusRepository);
  }
}
