/*
 * Builds UpdateUserHasScoredMoreThanNPointsLastWeekUseCase objects under Dagger's Factory contract
 * from four stored providers. The constructor, or the static create helper, only keeps the
 * providers. Each get() resolves all four and passes the results, in the constructor's parameter
 * order, to newInstance, which does the actual construction. No instance is cached, so repeated
 * get() calls return separate use case objects.
 */
package com.zenvivex.laligafantasy.business.use_cases.in_app_review_checks;

import app.user.repo.UserRepository;

import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase;

import javax.inject.Provider;

import pririro.LeagueWeekRepository;

import dagger.internal.Factory;

import weeks.WeekRepository;

public final class UpdateUserHasScoredMoreThanNPointsLastWeekUseCase_Factory implements Factory<UpdateUserHasScoredMoreThanNPointsLastWeekUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider;

  private final Provider<WeekRepository> weekRepositoryProvider;

  /**
   * Despite its name, this provider is typed as LeagueWeekRepository and fills the fourth
   * constructor parameter, not the third, which takes the WeekRepository.
   */
  private final Provider<LeagueWeekRepository> userHasScoredMoreThanNPointsLastWeekRepositoryProvider;

  public UpdateUserHasScoredMoreThanNPointsLastWeekUseCase_Factory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider,
      Provider<WeekRepository> weekRepositoryProvider,
      Provider<LeagueWeekRepository> userHasScoredMoreThanNPointsLastWeekRepositoryProvider) {
    // Assignment only: no provider is invoked here, so dependency resolution is deferred until
    // get() runs.
    this.userRepositoryProvider = userRepositoryProvider;
    this.getCurrentLeagueUseCaseProvider = getCurrentLeagueUseCaseProvider;
    this.weekRepositoryProvider = weekRepositoryProvider;
    this.userHasScoredMoreThanNPointsLastWeekRepositoryProvider = userHasScoredMoreThanNPointsLastWeekRepositoryProvider;
  }

  @Override
  public UpdateUserHasScoredMoreThanNPointsLastWeekUseCase get() {
    // Arguments resolve left to right: user repository, league use case, week repository, then
    // league-week repository; an exception from any one leaves the rest unresolved and produces no
    // use case.
    return newInstance(userRepositoryProvider.get(), getCurrentLeagueUseCaseProvider.get(), weekRepositoryProvider.get(), userHasScoredMoreThanNPointsLastWeekRepositoryProvider.get());
  }

  public static UpdateUserHasScoredMoreThanNPointsLastWeekUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider,
      Provider<WeekRepository> weekRepositoryProvider,
      Provider<LeagueWeekRepository> userHasScoredMoreThanNPointsLastWeekRepositoryProvider) {
    // Same as calling the constructor; it exists so wiring code can obtain the factory through a
    // static method with the identical four-provider parameter list.
    return new UpdateUserHasScoredMoreThanNPointsLastWeekUseCase_Factory(userRepositoryProvider, getCurrentLeagueUseCaseProvider, weekRepositoryProvider, userHasScoredMoreThanNPointsLastWeekRepositoryProvider);
  }

  /**
   * Direct construction for callers holding ready dependencies; the argument order must match the
   * use case constructor, since two repositories with different types sit side by side here.
   */
  public static UpdateUserHasScoredMoreThanNPointsLastWeekUseCase newInstance(
      UserRepository userRepository, GetCurrentLeagueUseCase getCurrentLeagueUseCase,
      WeekRepository weekRepository,
      LeagueWeekRepository userHasScoredMoreThanNPointsLastWeekRepository) {
    return new UpdateUserHasScoredMoreThanNPointsLastWeekUseCase(userRepository, getCurrentLeagueUseCase, weekRepository, userHasScoredMoreThanNPointsLastWeekRepository);
  }
}
