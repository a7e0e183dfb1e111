/*
 * Supplies QuitFromFantasyLeagueUseCase objects to a Dagger object graph. It holds seven
 * providers: league data, a last-shown store, the user repository, in-app review checks,
 * league-week data, the current-league id use case and the current-league repository. get()
 * resolves all seven in declaration order and passes them to newInstance(), which calls the use
 * case constructor. The factory only wires dependencies: the constructor assigns the providers
 * once and get() fetches values. create() and newInstance() are static shortcuts for those same
 * two steps.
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

public final class QuitFromFantasyLeagueUseCase_Factory implements Factory<QuitFromFantasyLeagueUseCase> {
  /**
   * The binding placed in each field is chosen by its declared type, such as LeagueRepository2
   * here. The field name plays no part in which instance arrives.
   */
  private final Provider<LeagueRepository2> fantasyLeaguesRepositoryProvider;

  private final Provider<LastShownRepository> captainSelectorCTARepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<InAppReviewChecksRepository> userHasMetConditionsToRequestInAppReviewRepositoryProvider;

  private final Provider<LeagueWeekRepository> userHasScoredMoreThanNPointsLastWeekRepositoryProvider;

  private final Provider<GetCurrentLeagueIdUseCase> getCurrentLeagueIdUseCaseProvider;

  private final Provider<CurrentLeagueRepository> currentLeagueRepositoryProvider;

  /**
   * The seven parameters are stored without null checks. A null one fails only when get()
   * dereferences it, with a NullPointerException.
   */
  public QuitFromFantasyLeagueUseCase_Factory(
      Provider<LeagueRepository2> fantasyLeaguesRepositoryProvider,
      Provider<LastShownRepository> captainSelectorCTARepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<InAppReviewChecksRepository> userHasMetConditionsToRequestInAppReviewRepositoryProvider,
      Provider<LeagueWeekRepository> userHasScoredMoreThanNPointsLastWeekRepositoryProvider,
      Provider<GetCurrentLeagueIdUseCase> getCurrentLeagueIdUseCaseProvider,
      Provider<CurrentLeagueRepository> currentLeagueRepositoryProvider) {
    this.fantasyLeaguesRepositoryProvider = fantasyLeaguesRepositoryProvider;
    this.captainSelectorCTARepositoryProvider = captainSelectorCTARepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.userHasMetConditionsToRequestInAppReviewRepositoryProvider = userHasMetConditionsToRequestInAppReviewRepositoryProvider;
    this.userHasScoredMoreThanNPointsLastWeekRepositoryProvider = userHasScoredMoreThanNPointsLastWeekRepositoryProvider;
    this.getCurrentLeagueIdUseCaseProvider = getCurrentLeagueIdUseCaseProvider;
    this.currentLeagueRepositoryProvider = currentLeagueRepositoryProvider;
  }

  @Override
  public QuitFromFantasyLeagueUseCase get() {
    // Arguments are evaluated left to right, so the seven providers are queried in this order. An
    // exception from any provider stops the later ones from being asked, and no use case is
    // created. A call that completes always yields a new QuitFromFantasyLeagueUseCase.
    return newInstance(fantasyLeaguesRepositoryProvider.get(), captainSelectorCTARepositoryProvider.get(), userRepositoryProvider.get(), userHasMetConditionsToRequestInAppReviewRepositoryProvider.get(), userHasScoredMoreThanNPointsLastWeekRepositoryProvider.get(), getCurrentLeagueIdUseCaseProvider.get(), currentLeagueRepositoryProvider.get());
  }

  /**
   * Static counterpart to the constructor, taking the seven providers in the same order.
   */
  public static QuitFromFantasyLeagueUseCase_Factory create(
      Provider<LeagueRepository2> fantasyLeaguesRepositoryProvider,
      Provider<LastShownRepository> captainSelectorCTARepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<InAppReviewChecksRepository> userHasMetConditionsToRequestInAppReviewRepositoryProvider,
      Provider<LeagueWeekRepository> userHasScoredMoreThanNPointsLastWeekRepositoryProvider,
      Provider<GetCurrentLeagueIdUseCase> getCurrentLeagueIdUseCaseProvider,
      Provider<CurrentLeagueRepository> currentLeagueRepositoryProvider) {
    return new QuitFromFantasyLeagueUseCase_Factory(fantasyLeaguesRepositoryProvider, captainSelectorCTARepositoryProvider, userRepositoryProvider, userHasMetConditionsToRequestInAppReviewRepositoryProvider, userHasScoredMoreThanNPointsLastWeekRepositoryProvider, getCurrentLeagueIdUseCaseProvider, currentLeagueRepositoryProvider);
  }

  public static QuitFromFantasyLeagueUseCase newInstance(
      LeagueRepository2 fantasyLeaguesRepository,
      LastShownRepository captainSelectorCTARepository, UserRepository userRepository,
      InAppReviewChecksRepository userHasMetConditionsToRequestInAppReviewRepository,
      LeagueWeekRepository userHasScoredMoreThanNPointsLastWeekRepository,
      GetCurrentLeagueIdUseCase getCurrentLeagueIdUseCase,
      CurrentLeagueRepository currentLeagueRepository) {
    // The parameter order mirrors the QuitFromFantasyLeagueUseCase constructor. Adding or
    // reordering a dependency there means changing this call, get(), create() and the constructor
    // together.
    return new QuitFromFantasyLeagueUseCase(fantasyLeaguesRepository, captainSelectorCTARepository, userRepository, userHasMetConditionsToRequestInAppReviewRepository, userHasScoredMoreThanNPointsLastWeekRepository, getCurrentLeagueIdUseCase, currentLeagueRepository);
  }
}
