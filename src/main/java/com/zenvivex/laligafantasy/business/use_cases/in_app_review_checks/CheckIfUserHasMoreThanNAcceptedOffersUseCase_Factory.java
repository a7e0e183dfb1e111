/*
 * Creates CheckIfUserHasMoreThanNAcceptedOffersUseCase instances from a UserRepository, a
 * GetCurrentLeagueUseCase and an InAppReviewChecksRepository, each reached through a javax.inject
 * Provider. Building the factory, directly or through create, only records the providers. get()
 * later asks each provider for a value and forwards the three values to newInstance, which does
 * the actual construction.
 */
package com.zenvivex.laligafantasy.business.use_cases.in_app_review_checks;

import app.user.repo.UserRepository;

import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase;

import javax.inject.Provider;

import app.inappreview.InAppReviewChecksRepository;

import dagger.internal.Factory;

public final class CheckIfUserHasMoreThanNAcceptedOffersUseCase_Factory implements Factory<CheckIfUserHasMoreThanNAcceptedOffersUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider;

  private final Provider<InAppReviewChecksRepository> userHasMetConditionsToRequestInAppReviewRepositoryProvider;

  /**
   * No null checks are made. A null provider is accepted here and fails with a
   * NullPointerException only when get() dereferences it.
   */
  public CheckIfUserHasMoreThanNAcceptedOffersUseCase_Factory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider,
      Provider<InAppReviewChecksRepository> userHasMetConditionsToRequestInAppReviewRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.getCurrentLeagueUseCaseProvider = getCurrentLeagueUseCaseProvider;
    this.userHasMetConditionsToRequestInAppReviewRepositoryProvider = userHasMetConditionsToRequestInAppReviewRepositoryProvider;
  }

  /**
   * Dependencies are fetched anew on every call, in field order with the user repository first, so
   * any work those providers do happens in that sequence.
   */
  @Override
  public CheckIfUserHasMoreThanNAcceptedOffersUseCase get() {
    return newInstance(userRepositoryProvider.get(), getCurrentLeagueUseCaseProvider.get(), userHasMetConditionsToRequestInAppReviewRepositoryProvider.get());
  }

  public static CheckIfUserHasMoreThanNAcceptedOffersUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider,
      Provider<InAppReviewChecksRepository> userHasMetConditionsToRequestInAppReviewRepositoryProvider) {
    return new CheckIfUserHasMoreThanNAcceptedOffersUseCase_Factory(userRepositoryProvider, getCurrentLeagueUseCaseProvider, userHasMetConditionsToRequestInAppReviewRepositoryProvider);
  }

  /**
   * Lets a caller build the use case without the factory by passing in three dependencies it has
   * already resolved.
   */
  public static CheckIfUserHasMoreThanNAcceptedOffersUseCase newInstance(
      UserRepository userRepository, GetCurrentLeagueUseCase getCurrentLeagueUseCase,
      InAppReviewChecksRepository userHasMetConditionsToRequestInAppReviewRepository) {
    return new CheckIfUserHasMoreThanNAcceptedOffersUseCase(userRepository, getCurrentLeagueUseCase, userHasMetConditionsToRequestInAppReviewRepository);
  }
}
