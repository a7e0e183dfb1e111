/*
 * Builds IncrementUserBuyoutClausesDoneForInAppReviewUseCase from providers of UserRepository,
 * GetCurrentLeagueUseCase and InAppReviewChecksRepository. The constructor and create only record
 * the providers, so building the factory never touches the dependencies. get() later resolves them
 * in that order and hands them to newInstance, which invokes the use case constructor.
 */
package com.zenvivex.laligafantasy.business.use_cases.in_app_review_checks;

import app.user.repo.UserRepository;

import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase;

import javax.inject.Provider;

import app.inappreview.InAppReviewChecksRepository;

import dagger.internal.Factory;

public final class IncrementUserBuyoutClausesDoneForInAppReviewUseCase_Factory implements Factory<IncrementUserBuyoutClausesDoneForInAppReviewUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Resolved on each get(), so the league lookup the provider supplies at that moment is the one
   * passed into the new use case.
   */
  private final Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider;

  private final Provider<InAppReviewChecksRepository> userHasMetConditionsToRequestInAppReviewRepositoryProvider;

  public IncrementUserBuyoutClausesDoneForInAppReviewUseCase_Factory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider,
      Provider<InAppReviewChecksRepository> userHasMetConditionsToRequestInAppReviewRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.getCurrentLeagueUseCaseProvider = getCurrentLeagueUseCaseProvider;
    this.userHasMetConditionsToRequestInAppReviewRepositoryProvider = userHasMetConditionsToRequestInAppReviewRepositoryProvider;
  }

  /**
   * Factory is itself a Provider, so this object can stand in wherever another class needs a
   * provider of this use case. Every call yields a new instance.
   */
  @Override
  public IncrementUserBuyoutClausesDoneForInAppReviewUseCase get() {
    return newInstance(userRepositoryProvider.get(), getCurrentLeagueUseCaseProvider.get(), userHasMetConditionsToRequestInAppReviewRepositoryProvider.get());
  }

  public static IncrementUserBuyoutClausesDoneForInAppReviewUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider,
      Provider<InAppReviewChecksRepository> userHasMetConditionsToRequestInAppReviewRepositoryProvider) {
    return new IncrementUserBuyoutClausesDoneForInAppReviewUseCase_Factory(userRepositoryProvider, getCurrentLeagueUseCaseProvider, userHasMetConditionsToRequestInAppReviewRepositoryProvider);
  }

  /**
   * Direct construction path, with arguments in the same order as the use case constructor.
   */
  public static IncrementUserBuyoutClausesDoneForInAppReviewUseCase newInstance(
      UserRepository userRepository, GetCurrentLeagueUseCase getCurrentLeagueUseCase,
      InAppReviewChecksRepository userHasMetConditionsToRequestInAppReviewRepository) {
    return new IncrementUserBuyoutClausesDoneForInAppReviewUseCase(userRepository, getCurrentLeagueUseCase, userHasMetConditionsToRequestInAppReviewRepository);
  }
}
