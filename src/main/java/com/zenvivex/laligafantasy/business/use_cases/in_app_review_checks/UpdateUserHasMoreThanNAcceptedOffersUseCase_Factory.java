/*
 * Builds UpdateUserHasMoreThanNAcceptedOffersUseCase objects under Dagger's Factory contract by
 * holding three providers and resolving them only on demand. The constructor, or the static create
 * helper, only stores the providers. Each get() asks every provider for a value and hands the
 * three results to newInstance, which calls the use case constructor. The factory caches nothing,
 * so every get() returns a distinct use case object.
 */
package com.zenvivex.laligafantasy.business.use_cases.in_app_review_checks;

import app.user.repo.UserRepository;

import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase;

import javax.inject.Provider;

import app.inappreview.InAppReviewChecksRepository;

import dagger.internal.Factory;

public final class UpdateUserHasMoreThanNAcceptedOffersUseCase_Factory implements Factory<UpdateUserHasMoreThanNAcceptedOffersUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider;

  /**
   * Typed as InAppReviewChecksRepository despite its longer name; whatever it yields becomes the
   * third constructor argument of the use case.
   */
  private final Provider<InAppReviewChecksRepository> userHasMetConditionsToRequestInAppReviewRepositoryProvider;

  public UpdateUserHasMoreThanNAcceptedOffersUseCase_Factory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider,
      Provider<InAppReviewChecksRepository> userHasMetConditionsToRequestInAppReviewRepositoryProvider) {
    // The providers are stored without null checks, so a null provider only fails, with a
    // NullPointerException, when get() first calls it.
    this.userRepositoryProvider = userRepositoryProvider;
    this.getCurrentLeagueUseCaseProvider = getCurrentLeagueUseCaseProvider;
    this.userHasMetConditionsToRequestInAppReviewRepositoryProvider = userHasMetConditionsToRequestInAppReviewRepositoryProvider;
  }

  @Override
  public UpdateUserHasMoreThanNAcceptedOffersUseCase get() {
    // Java evaluates arguments left to right, so the user repository is resolved first, then the
    // league use case, then the review-check repository; if one provider throws, the later ones
    // are never called and no use case is built.
    return newInstance(userRepositoryProvider.get(), getCurrentLeagueUseCaseProvider.get(), userHasMetConditionsToRequestInAppReviewRepositoryProvider.get());
  }

  public static UpdateUserHasMoreThanNAcceptedOffersUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider,
      Provider<InAppReviewChecksRepository> userHasMetConditionsToRequestInAppReviewRepositoryProvider) {
    return new UpdateUserHasMoreThanNAcceptedOffersUseCase_Factory(userRepositoryProvider, getCurrentLeagueUseCaseProvider, userHasMetConditionsToRequestInAppReviewRepositoryProvider);
  }

  /**
   * Lets callers that already hold the three dependencies skip the providers; get() also routes
   * through here, so both paths construct the object identically.
   */
  public static UpdateUserHasMoreThanNAcceptedOffersUseCase newInstance(
      UserRepository userRepository, GetCurrentLeagueUseCase getCurrentLeagueUseCase,
      InAppReviewChecksRepository userHasMetConditionsToRequestInAppReviewRepository) {
    return new UpdateUserHasMoreThanNAcceptedOffersUseCase(userRepository, getCurrentLeagueUseCase, userHasMetConditionsToRequestInAppReviewRepository);
  }
}
