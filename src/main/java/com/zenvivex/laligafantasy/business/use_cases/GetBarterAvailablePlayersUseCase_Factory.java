/*
 * Produces GetBarterAvailablePlayersUseCase instances on top of a
 * GetMyTeamSquadWithMarketDataUseCase provider. Each get() resolves that provider and wraps the
 * result in a new use case.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GetBarterAvailablePlayersUseCase_Factory implements Factory<GetBarterAvailablePlayersUseCase> {
  private final Provider<GetMyTeamSquadWithMarketDataUseCase> getMyTeamSquadWithMarketDataUseCaseProvider;

  public GetBarterAvailablePlayersUseCase_Factory(
      Provider<GetMyTeamSquadWithMarketDataUseCase> getMyTeamSquadWithMarketDataUseCaseProvider) {
    // Only the provider is kept. The squad use case is not created until get() runs.
    this.getMyTeamSquadWithMarketDataUseCaseProvider = getMyTeamSquadWithMarketDataUseCaseProvider;
  }

  @Override
  public GetBarterAvailablePlayersUseCase get() {
    return newInstance(getMyTeamSquadWithMarketDataUseCaseProvider.get());
  }

  public static GetBarterAvailablePlayersUseCase_Factory create(
      Provider<GetMyTeamSquadWithMarketDataUseCase> getMyTeamSquadWithMarketDataUseCaseProvider) {
    return new GetBarterAvailablePlayersUseCase_Factory(getMyTeamSquadWithMarketDataUseCaseProvider);
  }

  /**
   * Lets a caller pass an existing squad use case directly. The bench-changes factory has the same
   * single dependency.
   */
  public static GetBarterAvailablePlayersUseCase newInstance(
      GetMyTeamSquadWithMarketDataUseCase getMyTeamSquadWithMarketDataUseCase) {
    return new GetBarterAvailablePlayersUseCase(getMyTeamSquadWithMarketDataUseCase);
  }
}
