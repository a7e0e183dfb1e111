/*
 * Supplies CheckIfUserHasMadeMoreThanNSalesUseCase objects to Dagger. The constructor captures
 * three providers: UserRepository, GetCurrentLeagueUseCase and InAppReviewChecksRepository. get()
 * resolves them in that order and passes the results to newInstance, which calls the use case
 * constructor. create is a static route to the same constructor. The factory holds no state beyond
 * the three provider references.
 */
package com.zenvivex.laligafantasy.business.use_cases.in_app_review_checks;

import app.user.repo.UserRepository;

import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase;

import javax.inject.Provider;

import app.inappreview.InAppReviewChecksRepository;

import dagger.internal.Factory;

public final class CheckIfUserHasMadeMoreThanNSalesUseCase_Factory implements Factory<CheckIfUserHasMadeMoreThanNSalesUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider;

  /**
   * Typed as InAppReviewChecksRepository. Its name has no effect on wiring, because the value
   * reaches the use case only by its position in the argument list.
   */
  private final Provider<InAppReviewChecksRepository> userHasMetConditionsToRequestInAppReviewRepositoryProvider;

  public CheckIfUserHasMadeMoreThanNSalesUseCase_Factory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider,
      Provider<InAppReviewChecksRepository> userHasMetConditionsToRequestInAppReviewRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.getCurrentLeagueUseCaseProvider = getCurrentLeagueUseCaseProvider;
    this.userHasMetConditionsToRequestInAppReviewRepositoryProvider = userHasMetConditionsToRequestInAppReviewRepositoryProvider;
  }

  /**
   * Nothing is cached here: two calls to get() construct two separate use case objects. The
   * providers may still hand back the same dependencies each time.
   */
  @Override
  public CheckIfUserHasMadeMoreThanNSalesUseCase get() {
    return newInstance(userRepositoryProvider.get(), getCurrentLeagueUseCaseProvider.get(), userHasMetConditionsToRequestInAppReviewRepositoryProvider.get());
  }

  public static CheckIfUserHasMadeMoreThanNSalesUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider,
      Provider<InAppReviewChecksRepository> userHasMetConditionsToRequestInAppReviewRepositoryProvider) {
    return new CheckIfUserHasMadeMoreThanNSalesUseCase_Factory(userRepositoryProvider, getCurrentLeagueUseCaseProvider, userHasMetConditionsToRequestInAppReviewRepositoryProvider);
  }

  /**
   * The argument order mirrors the use case constructor, so reordering that constructor needs the
   * same change here.
   */
  public static CheckIfUserHasMadeMoreThanNSalesUseCase newInstance(
      UserRepository userRepository, GetCurrentLeagueUseCase getCurrentLeagueUseCase,
      InAppReviewChecksRepository userHasMetConditionsToRequestInAppReviewRepository) {
    return new CheckIfUserHasMadeMoreThanNSalesUseCase(userRepository, getCurrentLeagueUseCase, userHasMetConditionsToRequestInAppReviewRepository);
  }
}
