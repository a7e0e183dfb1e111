/*
 * Supplies CollectAllRewardsUseCase objects by resolving a GetMyTeamUseCase provider and a
 * RewardRepository provider on each get() call. Both results are passed, in that order, to the use
 * case constructor through newInstance.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import javax.inject.Provider;

import app.rewards.RewardRepository;

import dagger.internal.Factory;

public final class CollectAllRewardsUseCase_Factory implements Factory<CollectAllRewardsUseCase> {
  private final Provider<GetMyTeamUseCase> getMyTeamUseCaseProvider;

  private final Provider<RewardRepository> rewardRepositoryProvider;

  /**
   * The providers are only stored; neither is called until get().
   */
  public CollectAllRewardsUseCase_Factory(Provider<GetMyTeamUseCase> getMyTeamUseCaseProvider,
      Provider<RewardRepository> rewardRepositoryProvider) {
    this.getMyTeamUseCaseProvider = getMyTeamUseCaseProvider;
    this.rewardRepositoryProvider = rewardRepositoryProvider;
  }

  public static CollectAllRewardsUseCase_Factory create(
      Provider<GetMyTeamUseCase> getMyTeamUseCaseProvider,
      Provider<RewardRepository> rewardRepositoryProvider) {
    return new CollectAllRewardsUseCase_Factory(getMyTeamUseCaseProvider, rewardRepositoryProvider);
  }

  public static CollectAllRewardsUseCase newInstance(GetMyTeamUseCase getMyTeamUseCase,
      RewardRepository rewardRepository) {
    return new CollectAllRewardsUseCase(getMyTeamUseCase, rewardRepository);
  }

  @Override
  public CollectAllRewardsUseCase get() {
    // The team use case is resolved before the reward repository, and each call yields a separate
    // use case.
    return newInstance(getMyTeamUseCaseProvider.get(), rewardRepositoryProvider.get());
  }
}
