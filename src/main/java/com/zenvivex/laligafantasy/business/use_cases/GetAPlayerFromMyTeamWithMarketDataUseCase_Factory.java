/*
 * Supplies GetAPlayerFromMyTeamWithMarketDataUseCase instances, which depend only on
 * GetMyTeamSquadWithMarketDataUseCase. get() reads the single stored provider and passes its value
 * through newInstance to the use-case constructor, making a new use case on each call.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GetAPlayerFromMyTeamWithMarketDataUseCase_Factory implements Factory<GetAPlayerFromMyTeamWithMarketDataUseCase> {
  private final Provider<GetMyTeamSquadWithMarketDataUseCase> getMyTeamSquadWithMarketDataUseCaseProvider;

  public GetAPlayerFromMyTeamWithMarketDataUseCase_Factory(
      Provider<GetMyTeamSquadWithMarketDataUseCase> getMyTeamSquadWithMarketDataUseCaseProvider) {
    this.getMyTeamSquadWithMarketDataUseCaseProvider = getMyTeamSquadWithMarketDataUseCaseProvider;
  }

  @Override
  public GetAPlayerFromMyTeamWithMarketDataUseCase get() {
    // The squad use case is requested at each call, so the factory itself keeps no reference to
    // any squad use case object.
    return newInstance(getMyTeamSquadWithMarketDataUseCaseProvider.get());
  }

  public static GetAPlayerFromMyTeamWithMarketDataUseCase_Factory create(
      Provider<GetMyTeamSquadWithMarketDataUseCase> getMyTeamSquadWithMarketDataUseCaseProvider) {
    return new GetAPlayerFromMyTeamWithMarketDataUseCase_Factory(getMyTeamSquadWithMarketDataUseCaseProvider);
  }

  public static GetAPlayerFromMyTeamWithMarketDataUseCase newInstance(
      GetMyTeamSquadWithMarketDataUseCase getMyTeamSquadWithMarketDataUseCase) {
    return new GetAPlayerFromMyTeamWithMarketDataUseCase(getMyTeamSquadWithMarketDataUseCase);
  }
}
