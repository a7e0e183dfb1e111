/*
 * Supplies IncrementUserSalesForInAppReviewUseCase objects built from a UserRepository, a
 * GetCurrentLeagueUseCase and an InAppReviewChecksRepository, each held behind a Provider. get()
 * resolves the three in that order and passes them to newInstance, which calls the use case
 * constructor. create and the constructor both just store the providers.
 */
package com.zenvivex.laligafantasy.business.use_cases.in_app_review_checks;

import app.user.repo.UserRepository;

import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase;

import javax.inject.Provider;

import app.inappreview.InAppReviewChecksRepository;

import dagger.internal.Factory;

public final class IncrementUserSalesForInAppReviewUseCase_Factory implements Factory<IncrementUserSalesForInAppReviewUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Deferred behind a Provider, so the current league lookup is obtained per use case built rather
   * than once for the factory.
   */
  private final Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider;

  private final Provider<InAppReviewChecksRepository> userHasMetConditionsToRequestInAppReviewRepositoryProvider;

  public IncrementUserSalesForInAppReviewUseCase_Factory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider,
      Provider<InAppReviewChecksRepository> userHasMetConditionsToRequestInAppReviewRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.getCurrentLeagueUseCaseProvider = getCurrentLeagueUseCaseProvider;
    this.userHasMetConditionsToRequestInAppReviewRepositoryProvider = userHasMetConditionsToRequestInAppReviewRepositoryProvider;
  }

  /**
   * No instance is reused: each call resolves the providers again and constructs a separate use
   * case. A throwing provider aborts the call before construction.
   */
  @Override
  public IncrementUserSalesForInAppReviewUseCase get() {
    return newInstance(userRepositoryProvider.get(), getCurrentLeagueUseCaseProvider.get(), userHasMetConditionsToRequestInAppReviewRepositoryProvider.get());
  }

  public static IncrementUserSalesForInAppReviewUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider,
      Provider<InAppReviewChecksRepository> userHasMetConditionsToRequestInAppReviewRepositoryProvider) {
    return new IncrementUserSalesForInAppReviewUseCase_Factory(userRepositoryProvider, getCurrentLeagueUseCaseProvider, userHasMetConditionsToRequestInAppReviewRepositoryProvider);
  }

  /**
   * Usable on its own when the three dependencies are already resolved. Its parameters follow the
   * use case constructor's order.
   */
  public static IncrementUserSalesForInAppReviewUseCase newInstance(
      UserRepository userRepository, GetCurrentLeagueUseCase getCurrentLeagueUseCase,
      InAppReviewChecksRepository userHasMetConditionsToRequestInAppReviewRepository) {
    return new IncrementUserSalesForInAppReviewUseCase(userRepository, getCurrentLeagueUseCase, userHasMetConditionsToRequestInAppReviewRepository);
  }
}
