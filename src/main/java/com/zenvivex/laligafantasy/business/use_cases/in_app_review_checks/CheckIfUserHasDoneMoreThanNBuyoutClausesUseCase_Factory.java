/*
 * Builds CheckIfUserHasDoneMoreThanNBuyoutClausesUseCase instances for Dagger from three
 * providers: a UserRepository, a GetCurrentLeagueUseCase and an InAppReviewChecksRepository. The
 * constructor only stores the providers, so nothing is resolved until get() runs. get() then pulls
 * one value from each provider and hands them to newInstance. create does the same wiring as a
 * static call. newInstance is the one place that calls the use case constructor, so it can also be
 * called directly when the dependencies already exist.
 */
package com.zenvivex.laligafantasy.business.use_cases.in_app_review_checks;

import app.user.repo.UserRepository;

import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase;

import javax.inject.Provider;

import app.inappreview.InAppReviewChecksRepository;

import dagger.internal.Factory;

public final class CheckIfUserHasDoneMoreThanNBuyoutClausesUseCase_Factory implements Factory<CheckIfUserHasDoneMoreThanNBuyoutClausesUseCase> {
  /**
   * Held as a Provider rather than a resolved repository, so the lookup waits until each get()
   * call.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider;

  private final Provider<InAppReviewChecksRepository> userHasMetConditionsToRequestInAppReviewRepositoryProvider;

  public CheckIfUserHasDoneMoreThanNBuyoutClausesUseCase_Factory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider,
      Provider<InAppReviewChecksRepository> userHasMetConditionsToRequestInAppReviewRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.getCurrentLeagueUseCaseProvider = getCurrentLeagueUseCaseProvider;
    this.userHasMetConditionsToRequestInAppReviewRepositoryProvider = userHasMetConditionsToRequestInAppReviewRepositoryProvider;
  }

  /**
   * Each call resolves all three providers from left to right and builds a fresh use case through
   * newInstance. If a provider throws, the build stops and the later providers are not asked.
   */
  @Override
  public CheckIfUserHasDoneMoreThanNBuyoutClausesUseCase get() {
    return newInstance(userRepositoryProvider.get(), getCurrentLeagueUseCaseProvider.get(), userHasMetConditionsToRequestInAppReviewRepositoryProvider.get());
  }

  public static CheckIfUserHasDoneMoreThanNBuyoutClausesUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider,
      Provider<InAppReviewChecksRepository> userHasMetConditionsToRequestInAppReviewRepositoryProvider) {
    return new CheckIfUserHasDoneMoreThanNBuyoutClausesUseCase_Factory(userRepositoryProvider, getCurrentLeagueUseCaseProvider, userHasMetConditionsToRequestInAppReviewRepositoryProvider);
  }

  public static CheckIfUserHasDoneMoreThanNBuyoutClausesUseCase newInstance(
      UserRepository userRepository, GetCurrentLeagueUseCase getCurrentLeagueUseCase,
      InAppReviewChecksRepository userHasMetConditionsToRequestInAppReviewRepository) {
    return new CheckIfUserHasDoneMoreThanNBuyoutClausesUseCase(userRepository, getCurrentLeagueUseCase, userHasMetConditionsToRequestInAppReviewRepository);
  }
}
