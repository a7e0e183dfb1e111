/*
 * Creates UpdateUserHasMadeMoreThanNSalesUseCase objects from providers of UserRepository,
 * GetCurrentLeagueUseCase and InAppReviewChecksRepository. The factory only keeps the three
 * provider references. get() resolves them, in that order, each time it is called and passes the
 * results to newInstance, which calls the use case constructor. create is the static way to obtain
 * a factory.
 */
package com.zenvivex.laligafantasy.business.use_cases.in_app_review_checks;

import app.user.repo.UserRepository;

import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase;

import javax.inject.Provider;

import app.inappreview.InAppReviewChecksRepository;

import dagger.internal.Factory;

public final class UpdateUserHasMadeMoreThanNSalesUseCase_Factory implements Factory<UpdateUserHasMadeMoreThanNSalesUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Resolved lazily by get(), so the league lookup is never obtained just by building the factory.
   */
  private final Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider;

  private final Provider<InAppReviewChecksRepository> userHasMetConditionsToRequestInAppReviewRepositoryProvider;

  public UpdateUserHasMadeMoreThanNSalesUseCase_Factory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider,
      Provider<InAppReviewChecksRepository> userHasMetConditionsToRequestInAppReviewRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.getCurrentLeagueUseCaseProvider = getCurrentLeagueUseCaseProvider;
    this.userHasMetConditionsToRequestInAppReviewRepositoryProvider = userHasMetConditionsToRequestInAppReviewRepositoryProvider;
  }

  /**
   * Builds a new use case on every call. A failure in any provider propagates out before
   * construction starts.
   */
  @Override
  public UpdateUserHasMadeMoreThanNSalesUseCase get() {
    return newInstance(userRepositoryProvider.get(), getCurrentLeagueUseCaseProvider.get(), userHasMetConditionsToRequestInAppReviewRepositoryProvider.get());
  }

  public static UpdateUserHasMadeMoreThanNSalesUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider,
      Provider<InAppReviewChecksRepository> userHasMetConditionsToRequestInAppReviewRepositoryProvider) {
    return new UpdateUserHasMadeMoreThanNSalesUseCase_Factory(userRepositoryProvider, getCurrentLeagueUseCaseProvider, userHasMetConditionsToRequestInAppReviewRepositoryProvider);
  }

  /**
   * The argument order must match the use case constructor, and get() relies on the same order.
   */
  public static UpdateUserHasMadeMoreThanNSalesUseCase newInstance(
      UserRepository userRepository, GetCurrentLeagueUseCase getCurrentLeagueUseCase,
      InAppReviewChecksRepository userHasMetConditionsToRequestInAppReviewRepository) {
    return new UpdateUserHasMadeMoreThanNSalesUseCase(userRepository, getCurrentLeagueUseCase, userHasMetConditionsToRequestInAppReviewRepository);
  }
}
