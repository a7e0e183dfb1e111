/*
 * Builds GetBarterUnavailablePlayersUseCase instances for dependency injection from a single
 * provider of GetMyTeamSquadWithMarketDataUseCase. The constructor only stores the provider, which
 * is asked for a value when get() runs, so each get() call yields a new use case. newInstance lets
 * callers skip providers and pass the dependency directly.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GetBarterUnavailablePlayersUseCase_Factory implements Factory<GetBarterUnavailablePlayersUseCase> {
  private final Provider<GetMyTeamSquadWithMarketDataUseCase> getMyTeamSquadWithMarketDataUseCaseProvider;

  public GetBarterUnavailablePlayersUseCase_Factory(
      Provider<GetMyTeamSquadWithMarketDataUseCase> getMyTeamSquadWithMarketDataUseCaseProvider) {
    this.getMyTeamSquadWithMarketDataUseCaseProvider = getMyTeamSquadWithMarketDataUseCaseProvider;
  }

  @Override
  public GetBarterUnavailablePlayersUseCase get() {
    // Each call asks the provider again, and nothing is cached in this factory.
    return newInstance(getMyTeamSquadWithMarketDataUseCaseProvider.get());
  }

  public static GetBarterUnavailablePlayersUseCase_Factory create(
      Provider<GetMyTeamSquadWithMarketDataUseCase> getMyTeamSquadWithMarketDataUseCaseProvider) {
    return new GetBarterUnavailablePlayersUseCase_Factory(getMyTeamSquadWithMarketDataUseCaseProvider);
  }

  public static GetBarterUnavailablePlayersUseCase newInstance(
      GetMyTeamSquadWithMarketDataUseCase getMyTeamSquadWithMarketDataUseCase) {
    return new GetBarterUnavailablePlayersUseCase(getMyTeamSquadWithMarketDataUseCase);
  }
}
