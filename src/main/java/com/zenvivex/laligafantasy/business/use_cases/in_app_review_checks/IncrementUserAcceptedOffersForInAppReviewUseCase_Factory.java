/*
 * Provides IncrementUserAcceptedOffersForInAppReviewUseCase from two dependencies, a
 * UserRepository and an InAppReviewChecksRepository, with no current league lookup involved. get()
 * resolves both providers and passes them to newInstance, the only place the use case is
 * constructed. create is a static alternative to the constructor.
 */
package com.zenvivex.laligafantasy.business.use_cases.in_app_review_checks;

import app.user.repo.UserRepository;

import javax.inject.Provider;

import app.inappreview.InAppReviewChecksRepository;

import dagger.internal.Factory;

public final class IncrementUserAcceptedOffersForInAppReviewUseCase_Factory implements Factory<IncrementUserAcceptedOffersForInAppReviewUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<InAppReviewChecksRepository> userHasMetConditionsToRequestInAppReviewRepositoryProvider;

  public IncrementUserAcceptedOffersForInAppReviewUseCase_Factory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<InAppReviewChecksRepository> userHasMetConditionsToRequestInAppReviewRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.userHasMetConditionsToRequestInAppReviewRepositoryProvider = userHasMetConditionsToRequestInAppReviewRepositoryProvider;
  }

  /**
   * Each call creates a new use case from freshly resolved providers, with the user repository
   * resolved first.
   */
  @Override
  public IncrementUserAcceptedOffersForInAppReviewUseCase get() {
    return newInstance(userRepositoryProvider.get(), userHasMetConditionsToRequestInAppReviewRepositoryProvider.get());
  }

  public static IncrementUserAcceptedOffersForInAppReviewUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<InAppReviewChecksRepository> userHasMetConditionsToRequestInAppReviewRepositoryProvider) {
    return new IncrementUserAcceptedOffersForInAppReviewUseCase_Factory(userRepositoryProvider, userHasMetConditionsToRequestInAppReviewRepositoryProvider);
  }

  /**
   * Parameter order matches the use case constructor: the user repository first, then the review
   * checks repository.
   */
  public static IncrementUserAcceptedOffersForInAppReviewUseCase newInstance(
      UserRepository userRepository,
      InAppReviewChecksRepository userHasMetConditionsToRequestInAppReviewRepository) {
    return new IncrementUserAcceptedOffersForInAppReviewUseCase(userRepository, userHasMetConditionsToRequestInAppReviewRepository);
  }
}
