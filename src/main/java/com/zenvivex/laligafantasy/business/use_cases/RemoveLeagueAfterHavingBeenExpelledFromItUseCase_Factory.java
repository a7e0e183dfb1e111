/*
 * Builds RemoveLeagueAfterHavingBeenExpelledFromItUseCase objects from seven dependency providers.
 * The providers are captured once, through either the constructor or the static create method.
 * Each later call to get asks every provider for a value and hands the seven values, in a fixed
 * order, to newInstance, which calls the use case constructor. Nothing is cached, so two calls to
 * get yield two distinct use case objects, and callers that already hold the dependencies can call
 * newInstance directly.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import app.lastshown.LastShownRepository;

import app.user.repo.UserRepository;

import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueIdUseCase;

import app.league2.LeagueRepository2;

import javax.inject.Provider;

import app.currentleague.CurrentLeagueRepository;

import app.inappreview.InAppReviewChecksRepository;

import dagger.internal.Factory;

import pririro.LeagueWeekRepository;

/**
 * Implements dagger.internal.Factory, which extends javax.inject.Provider, so this class can be
 * passed wherever a Provider of the use case is expected.
 */
public final class RemoveLeagueAfterHavingBeenExpelledFromItUseCase_Factory
    implements Factory<RemoveLeagueAfterHavingBeenExpelledFromItUseCase> {
  /**
   * The seven provider fields are final and are assigned only in the constructor. Several names,
   * this one and captainSelectorCTARepositoryProvider among them, do not echo their types, so the
   * wiring follows parameter position and type rather than name.
   */
  private final Provider<LeagueRepository2> fantasyLeaguesRepositoryProvider;

  private final Provider<LastShownRepository> captainSelectorCTARepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<InAppReviewChecksRepository>
      userHasMetConditionsToRequestInAppReviewRepositoryProvider;

  private final Provider<LeagueWeekRepository>
      userHasScoredMoreThanNPointsLastWeekRepositoryProvider;

  private final Provider<GetCurrentLeagueIdUseCase> getCurrentLeagueIdUseCaseProvider;

  private final Provider<CurrentLeagueRepository> currentLeagueRepositoryProvider;

  /**
   * Stores the providers as given, without calling them or checking them for null; a null provider
   * surfaces as a NullPointerException only when get runs.
   */
  public RemoveLeagueAfterHavingBeenExpelledFromItUseCase_Factory(
      Provider<LeagueRepository2> fantasyLeaguesRepositoryProvider,
      Provider<LastShownRepository> captainSelectorCTARepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<InAppReviewChecksRepository>
          userHasMetConditionsToRequestInAppReviewRepositoryProvider,
      Provider<LeagueWeekRepository>
          userHasScoredMoreThanNPointsLastWeekRepositoryProvider,
      Provider<GetCurrentLeagueIdUseCase> getCurrentLeagueIdUseCaseProvider,
      Provider<CurrentLeagueRepository> currentLeagueRepositoryProvider) {
    this.fantasyLeaguesRepositoryProvider = fantasyLeaguesRepositoryProvider;
    this.captainSelectorCTARepositoryProvider = captainSelectorCTARepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.userHasMetConditionsToRequestInAppReviewRepositoryProvider =
        userHasMetConditionsToRequestInAppReviewRepositoryProvider;
    this.userHasScoredMoreThanNPointsLastWeekRepositoryProvider =
        userHasScoredMoreThanNPointsLastWeekRepositoryProvider;
    this.getCurrentLeagueIdUseCaseProvider = getCurrentLeagueIdUseCaseProvider;
    this.currentLeagueRepositoryProvider = currentLeagueRepositoryProvider;
  }

  /**
   * Same effect as the constructor: it forwards the seven providers in the same order and returns
   * a new factory on every call.
   */
  public static RemoveLeagueAfterHavingBeenExpelledFromItUseCase_Factory create(
      Provider<LeagueRepository2> fantasyLeaguesRepositoryProvider,
      Provider<LastShownRepository> captainSelectorCTARepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<InAppReviewChecksRepository>
          userHasMetConditionsToRequestInAppReviewRepositoryProvider,
      Provider<LeagueWeekRepository>
          userHasScoredMoreThanNPointsLastWeekRepositoryProvider,
      Provider<GetCurrentLeagueIdUseCase> getCurrentLeagueIdUseCaseProvider,
      Provider<CurrentLeagueRepository> currentLeagueRepositoryProvider) {
    return new RemoveLeagueAfterHavingBeenExpelledFromItUseCase_Factory(
        fantasyLeaguesRepositoryProvider, captainSelectorCTARepositoryProvider, userRepositoryProvider, userHasMetConditionsToRequestInAppReviewRepositoryProvider, userHasScoredMoreThanNPointsLastWeekRepositoryProvider, getCurrentLeagueIdUseCaseProvider, currentLeagueRepositoryProvider);
  }

  /**
   * Builds the use case from ready values with no provider involved. Arguments reach the use case
   * constructor by position; because all seven parameter types differ, a swapped argument fails to
   * compile instead of wiring the wrong repository.
   */
  public static RemoveLeagueAfterHavingBeenExpelledFromItUseCase newInstance(
      LeagueRepository2 fantasyLeaguesRepository, LastShownRepository captainSelectorCTARepository,
      UserRepository userRepository,
      InAppReviewChecksRepository userHasMetConditionsToRequestInAppReviewRepository,
      LeagueWeekRepository userHasScoredMoreThanNPointsLastWeekRepository,
      GetCurrentLeagueIdUseCase getCurrentLeagueIdUseCase,
      CurrentLeagueRepository currentLeagueRepository) {
    return new RemoveLeagueAfterHavingBeenExpelledFromItUseCase(fantasyLeaguesRepository, captainSelectorCTARepository, userRepository, userHasMetConditionsToRequestInAppReviewRepository, userHasScoredMoreThanNPointsLastWeekRepository, getCurrentLeagueIdUseCase, currentLeagueRepository);
  }

  /**
   * Each call creates a new use case; whether its dependencies are fresh or shared depends only on
   * what the individual providers return.
   */
  @Override
  public RemoveLeagueAfterHavingBeenExpelledFromItUseCase get() {
    // Java evaluates arguments left to right, so the providers are queried in field order; if one
    // throws, the later ones are never called and no use case is built.
    return newInstance(fantasyLeaguesRepositoryProvider.get(), captainSelectorCTARepositoryProvider.get(), userRepositoryProvider.get(), userHasMetConditionsToRequestInAppReviewRepositoryProvider.get(), userHasScoredMoreThanNPointsLastWeekRepositoryProvider.get(), getCurrentLeagueIdUseCaseProvider.get(), currentLeagueRepositoryProvider.get());
  }
}
