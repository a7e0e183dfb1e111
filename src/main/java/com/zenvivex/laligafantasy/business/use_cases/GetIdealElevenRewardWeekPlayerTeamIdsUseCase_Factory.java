/*
 * Builds GetIdealElevenRewardWeekPlayerTeamIdsUseCase from a GetMyTeamUseCase provider and a
 * RewardRepository provider. get() resolves both, in that order, and forwards them to newInstance,
 * which calls the constructor. create wraps the constructor for callers that use a static method.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import javax.inject.Provider;

import app.rewards.RewardRepository;

import dagger.internal.Factory;

public final class GetIdealElevenRewardWeekPlayerTeamIdsUseCase_Factory implements Factory<GetIdealElevenRewardWeekPlayerTeamIdsUseCase> {
  private final Provider<GetMyTeamUseCase> getMyTeamUseCaseProvider;

  private final Provider<RewardRepository> rewardRepositoryProvider;

  public GetIdealElevenRewardWeekPlayerTeamIdsUseCase_Factory(
      Provider<GetMyTeamUseCase> getMyTeamUseCaseProvider,
      Provider<RewardRepository> rewardRepositoryProvider) {
    this.getMyTeamUseCaseProvider = getMyTeamUseCaseProvider;
    this.rewardRepositoryProvider = rewardRepositoryProvider;
  }

  @Override
  public GetIdealElevenRewardWeekPlayerTeamIdsUseCase get() {
    // Resolves GetMyTeamUseCase before RewardRepository. If either provider throws, no use case is
    // built and the exception reaches whoever called get().
    return newInstance(getMyTeamUseCaseProvider.get(), rewardRepositoryProvider.get());
  }

  public static GetIdealElevenRewardWeekPlayerTeamIdsUseCase_Factory create(
      Provider<GetMyTeamUseCase> getMyTeamUseCaseProvider,
      Provider<RewardRepository> rewardRepositoryProvider) {
    return new GetIdealElevenRewardWeekPlayerTeamIdsUseCase_Factory(getMyTeamUseCaseProvider, rewardRepositoryProvider);
  }

  public static GetIdealElevenRewardWeekPlayerTeamIdsUseCase newInstance(
      GetMyTeamUseCase getMyTeamUseCase, RewardRepository rewardRepository) {
    // The two parameters have different types, so passing them in the wrong order here would not
    // compile.
    return new GetIdealElevenRewardWeekPlayerTeamIdsUseCase(getMyTeamUseCase, rewardRepository);
  }
}
