/*
 * Supplies GetIdealElevenTotalRewardAmountUseCase from two stored providers, GetMyTeamUseCase and
 * RewardRepository. get() reads each provider once per call and feeds the results through
 * newInstance into the use case constructor. create offers the same construction as the
 * constructor.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import javax.inject.Provider;

import app.rewards.RewardRepository;

import dagger.internal.Factory;

public final class GetIdealElevenTotalRewardAmountUseCase_Factory implements Factory<GetIdealElevenTotalRewardAmountUseCase> {
  private final Provider<GetMyTeamUseCase> getMyTeamUseCaseProvider;

  private final Provider<RewardRepository> rewardRepositoryProvider;

  public GetIdealElevenTotalRewardAmountUseCase_Factory(
      Provider<GetMyTeamUseCase> getMyTeamUseCaseProvider,
      Provider<RewardRepository> rewardRepositoryProvider) {
    this.getMyTeamUseCaseProvider = getMyTeamUseCaseProvider;
    this.rewardRepositoryProvider = rewardRepositoryProvider;
  }

  @Override
  public GetIdealElevenTotalRewardAmountUseCase get() {
    // Evaluates the arguments left to right, so GetMyTeamUseCase is obtained first. Each call
    // produces a new use case instance.
    return newInstance(getMyTeamUseCaseProvider.get(), rewardRepositoryProvider.get());
  }

  public static GetIdealElevenTotalRewardAmountUseCase_Factory create(
      Provider<GetMyTeamUseCase> getMyTeamUseCaseProvider,
      Provider<RewardRepository> rewardRepositoryProvider) {
    return new GetIdealElevenTotalRewardAmountUseCase_Factory(getMyTeamUseCaseProvider, rewardRepositoryProvider);
  }

  public static GetIdealElevenTotalRewardAmountUseCase newInstance(
      GetMyTeamUseCase getMyTeamUseCase, RewardRepository rewardRepository) {
    // Forwards both values unchanged to the constructor, in its parameter order.
    return new GetIdealElevenTotalRewardAmountUseCase(getMyTeamUseCase, rewardRepository);
  }
}
