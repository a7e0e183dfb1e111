/*
 * Wires CheckIfUserHasScoredMoreThanNPointsLastWeekUseCase from eight providers, the most of any
 * factory in this package. They cover the user repository, current league lookups (the league and
 * its id), week data through WeekRepository and LeagueWeekRepository, active weeks, fantastic
 * standings and standings by week. The providers are stored untouched when the factory is built.
 * get() resolves all eight and passes them to newInstance, which calls the use case constructor,
 * and create mirrors the constructor as a static method. All eight values are positional, so the
 * parameter order of the constructor, create, get() and newInstance must stay aligned with the use
 * case constructor.
 */
package com.zenvivex.laligafantasy.business.use_cases.in_app_review_checks;

import app.user.repo.UserRepository;

import com.zenvivex.laligafantasy.business.use_cases.GetActiveWeeksUseCase;
import com.zenvivex.laligafantasy.business.use_cases.GetCurrentLeagueStandingsByWeekUseCase;
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueIdUseCase;
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase;
import com.zenvivex.laligafantasy.business.use_cases.fantastic.GetFantasticStandingsUseCase;

import javax.inject.Provider;

import pririro.LeagueWeekRepository;

import weeks.WeekRepository;

import dagger.internal.Factory;

public final class CheckIfUserHasScoredMoreThanNPointsLastWeekUseCase_Factory implements Factory<CheckIfUserHasScoredMoreThanNPointsLastWeekUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider;

  /**
   * Kept separate from getCurrentLeagueUseCaseProvider because the use case takes the league
   * lookup and the league id lookup as two distinct constructor arguments.
   */
  private final Provider<GetCurrentLeagueIdUseCase> getCurrentLeagueIdUseCaseProvider;

  private final Provider<WeekRepository> weekRepositoryProvider;

  /**
   * Holds a LeagueWeekRepository. Its name is used as written and does not affect wiring: only its
   * type and its fifth position decide which constructor argument it becomes.
   */
  private final Provider<LeagueWeekRepository> userHasScoredMoreThanNPointsLastWeekRepositoryProvider;

  private final Provider<GetActiveWeeksUseCase> getActiveWeeksUseCaseProvider;

  private final Provider<GetFantasticStandingsUseCase> getFantasticStandingsUseCaseProvider;

  private final Provider<GetCurrentLeagueStandingsByWeekUseCase> getCurrentLeagueStandingsByWeekUseCaseProvider;

  /**
   * Only assigns fields, so building the factory never resolves any of the eight dependencies.
   */
  public CheckIfUserHasScoredMoreThanNPointsLastWeekUseCase_Factory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider,
      Provider<GetCurrentLeagueIdUseCase> getCurrentLeagueIdUseCaseProvider,
      Provider<WeekRepository> weekRepositoryProvider,
      Provider<LeagueWeekRepository> userHasScoredMoreThanNPointsLastWeekRepositoryProvider,
      Provider<GetActiveWeeksUseCase> getActiveWeeksUseCaseProvider,
      Provider<GetFantasticStandingsUseCase> getFantasticStandingsUseCaseProvider,
      Provider<GetCurrentLeagueStandingsByWeekUseCase> getCurrentLeagueStandingsByWeekUseCaseProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.getCurrentLeagueUseCaseProvider = getCurrentLeagueUseCaseProvider;
    this.getCurrentLeagueIdUseCaseProvider = getCurrentLeagueIdUseCaseProvider;
    this.weekRepositoryProvider = weekRepositoryProvider;
    this.userHasScoredMoreThanNPointsLastWeekRepositoryProvider = userHasScoredMoreThanNPointsLastWeekRepositoryProvider;
    this.getActiveWeeksUseCaseProvider = getActiveWeeksUseCaseProvider;
    this.getFantasticStandingsUseCaseProvider = getFantasticStandingsUseCaseProvider;
    this.getCurrentLeagueStandingsByWeekUseCaseProvider = getCurrentLeagueStandingsByWeekUseCaseProvider;
  }

  /**
   * All eight providers are resolved on every call, in the listed order, before the use case
   * exists. If one throws, no instance is built and the providers after it are not asked.
   */
  @Override
  public CheckIfUserHasScoredMoreThanNPointsLastWeekUseCase get() {
    return newInstance(userRepositoryProvider.get(), getCurrentLeagueUseCaseProvider.get(), getCurrentLeagueIdUseCaseProvider.get(), weekRepositoryProvider.get(), userHasScoredMoreThanNPointsLastWeekRepositoryProvider.get(), getActiveWeeksUseCaseProvider.get(), getFantasticStandingsUseCaseProvider.get(), getCurrentLeagueStandingsByWeekUseCaseProvider.get());
  }

  public static CheckIfUserHasScoredMoreThanNPointsLastWeekUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider,
      Provider<GetCurrentLeagueIdUseCase> getCurrentLeagueIdUseCaseProvider,
      Provider<WeekRepository> weekRepositoryProvider,
      Provider<LeagueWeekRepository> userHasScoredMoreThanNPointsLastWeekRepositoryProvider,
      Provider<GetActiveWeeksUseCase> getActiveWeeksUseCaseProvider,
      Provider<GetFantasticStandingsUseCase> getFantasticStandingsUseCaseProvider,
      Provider<GetCurrentLeagueStandingsByWeekUseCase> getCurrentLeagueStandingsByWeekUseCaseProvider) {
    return new CheckIfUserHasScoredMoreThanNPointsLastWeekUseCase_Factory(userRepositoryProvider, getCurrentLeagueUseCaseProvider, getCurrentLeagueIdUseCaseProvider, weekRepositoryProvider, userHasScoredMoreThanNPointsLastWeekRepositoryProvider, getActiveWeeksUseCaseProvider, getFantasticStandingsUseCaseProvider, getCurrentLeagueStandingsByWeekUseCaseProvider);
  }

  /**
   * Callers that already hold resolved dependencies can skip the providers entirely. The argument
   * list passes unchanged into the use case constructor, so parameters four and five (the two week
   * repositories) must not be swapped.
   */
  public static CheckIfUserHasScoredMoreThanNPointsLastWeekUseCase newInstance(
      UserRepository userRepository, GetCurrentLeagueUseCase getCurrentLeagueUseCase,
      GetCurrentLeagueIdUseCase getCurrentLeagueIdUseCase, WeekRepository weekRepository,
      LeagueWeekRepository userHasScoredMoreThanNPointsLastWeekRepository,
      GetActiveWeeksUseCase getActiveWeeksUseCase,
      GetFantasticStandingsUseCase getFantasticStandingsUseCase,
      GetCurrentLeagueStandingsByWeekUseCase getCurrentLeagueStandingsByWeekUseCase) {
    return new CheckIfUserHasScoredMoreThanNPointsLastWeekUseCase(userRepository, getCurrentLeagueUseCase, getCurrentLeagueIdUseCase, weekRepository, userHasScoredMoreThanNPointsLastWeekRepository, getActiveWeeksUseCase, getFantasticStandingsUseCase, getCurrentLeagueStandingsByWeekUseCase);
  }
}
