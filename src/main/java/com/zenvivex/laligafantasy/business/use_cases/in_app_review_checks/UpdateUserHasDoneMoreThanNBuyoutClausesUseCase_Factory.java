/*
 * Produces UpdateUserHasDoneMoreThanNBuyoutClausesUseCase instances. Three providers
 * (UserRepository, GetCurrentLeagueUseCase, InAppReviewChecksRepository) are captured when the
 * factory is created, by the constructor or by create, and nothing is resolved at that point. Each
 * get() resolves the providers in that order and forwards the values to newInstance, which
 * constructs the use case.
 */
package com.zenvivex.laligafantasy.business.use_cases.in_app_review_checks;

import app.user.repo.UserRepository;

import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase;

import javax.inject.Provider;

import app.inappreview.InAppReviewChecksRepository;

import dagger.internal.Factory;

public final class UpdateUserHasDoneMoreThanNBuyoutClausesUseCase_Factory implements Factory<UpdateUserHasDoneMoreThanNBuyoutClausesUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider;

  /**
   * Provides the InAppReviewChecksRepository. Whether every use case receives the same repository
   * object depends on how that provider is bound, not on this factory.
   */
  private final Provider<InAppReviewChecksRepository> userHasMetConditionsToRequestInAppReviewRepositoryProvider;

  public UpdateUserHasDoneMoreThanNBuyoutClausesUseCase_Factory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider,
      Provider<InAppReviewChecksRepository> userHasMetConditionsToRequestInAppReviewRepositoryProvider) {
    // Plain assignments with no validation, so a null provider shows up only later, as a
    // NullPointerException inside get().
    this.userRepositoryProvider = userRepositoryProvider;
    this.getCurrentLeagueUseCaseProvider = getCurrentLeagueUseCaseProvider;
    this.userHasMetConditionsToRequestInAppReviewRepositoryProvider = userHasMetConditionsToRequestInAppReviewRepositoryProvider;
  }

  /**
   * Evaluates the three provider calls left to right and then constructs, so each call returns a
   * new use case.
   */
  @Override
  public UpdateUserHasDoneMoreThanNBuyoutClausesUseCase get() {
    return newInstance(userRepositoryProvider.get(), getCurrentLeagueUseCaseProvider.get(), userHasMetConditionsToRequestInAppReviewRepositoryProvider.get());
  }

  public static UpdateUserHasDoneMoreThanNBuyoutClausesUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider,
      Provider<InAppReviewChecksRepository> userHasMetConditionsToRequestInAppReviewRepositoryProvider) {
    return new UpdateUserHasDoneMoreThanNBuyoutClausesUseCase_Factory(userRepositoryProvider, getCurrentLeagueUseCaseProvider, userHasMetConditionsToRequestInAppReviewRepositoryProvider);
  }

  /**
   * Arguments pass unchanged and in order to the use case constructor.
   */
  public static UpdateUserHasDoneMoreThanNBuyoutClausesUseCase newInstance(
      UserRepository userRepository, GetCurrentLeagueUseCase getCurrentLeagueUseCase,
      InAppReviewChecksRepository userHasMetConditionsToRequestInAppReviewRepository) {
    return new UpdateUserHasDoneMoreThanNBuyoutClausesUseCase(userRepository, getCurrentLeagueUseCase, userHasMetConditionsToRequestInAppReviewRepository);
  }
}
