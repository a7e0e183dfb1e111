/*
 * Supplies GetAvailablePlayersForBenchChangesByPositionUseCase instances, each wrapping a
 * GetMyTeamSquadWithMarketDataUseCase taken from a provider. The dependency is another use case,
 * not a repository.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GetAvailablePlayersForBenchChangesByPositionUseCase_Factory implements Factory<GetAvailablePlayersForBenchChangesByPositionUseCase> {
  private final Provider<GetMyTeamSquadWithMarketDataUseCase> getMyTeamSquadWithMarketDataUseCaseProvider;

  public GetAvailablePlayersForBenchChangesByPositionUseCase_Factory(
      Provider<GetMyTeamSquadWithMarketDataUseCase> getMyTeamSquadWithMarketDataUseCaseProvider) {
    this.getMyTeamSquadWithMarketDataUseCaseProvider = getMyTeamSquadWithMarketDataUseCaseProvider;
  }

  @Override
  public GetAvailablePlayersForBenchChangesByPositionUseCase get() {
    // The inner use case is requested from its provider here, at build time, not when the factory
    // is made. Creating the factory therefore does not resolve the squad use case.
    return newInstance(getMyTeamSquadWithMarketDataUseCaseProvider.get());
  }

  public static GetAvailablePlayersForBenchChangesByPositionUseCase_Factory create(
      Provider<GetMyTeamSquadWithMarketDataUseCase> getMyTeamSquadWithMarketDataUseCaseProvider) {
    return new GetAvailablePlayersForBenchChangesByPositionUseCase_Factory(getMyTeamSquadWithMarketDataUseCaseProvider);
  }

  /**
   * Same construction as get(), minus the provider lookup.
   */
  public static GetAvailablePlayersForBenchChangesByPositionUseCase newInstance(
      GetMyTeamSquadWithMarketDataUseCase getMyTeamSquadWithMarketDataUseCase) {
    return new GetAvailablePlayersForBenchChangesByPositionUseCase(getMyTeamSquadWithMarketDataUseCase);
  }
}
