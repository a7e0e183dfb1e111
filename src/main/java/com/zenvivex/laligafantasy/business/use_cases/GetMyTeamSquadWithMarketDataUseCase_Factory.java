/*
 * Creates GetMyTeamSquadWithMarketDataUseCase for Dagger by combining the team squad use case with
 * the server-time use case, MarketUtils and the user use case. It stores four providers, resolves
 * all of them in get(), and passes the values to newInstance in the constructor's parameter order.
 * If the squad dependency is supplied through GetMyTeamSquadUseCase_Factory, one get() here also
 * fans out into the team, lineup, utility and premium-state lookups.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import com.zenvivex.laligafantasy.business.utils.MarketUtils;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GetMyTeamSquadWithMarketDataUseCase_Factory implements Factory<GetMyTeamSquadWithMarketDataUseCase> {
  private final Provider<GetMyTeamSquadUseCase> getMyTeamSquadUseCaseProvider;

  private final Provider<GetServerTimeUseCase> getServerTimeUseCaseProvider;

  private final Provider<MarketUtils> marketUtilsProvider;

  private final Provider<GetUserUseCase> getUserUseCaseProvider;

  public GetMyTeamSquadWithMarketDataUseCase_Factory(
      Provider<GetMyTeamSquadUseCase> getMyTeamSquadUseCaseProvider,
      Provider<GetServerTimeUseCase> getServerTimeUseCaseProvider,
      Provider<MarketUtils> marketUtilsProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider) {
    this.getMyTeamSquadUseCaseProvider = getMyTeamSquadUseCaseProvider;
    this.getServerTimeUseCaseProvider = getServerTimeUseCaseProvider;
    this.marketUtilsProvider = marketUtilsProvider;
    this.getUserUseCaseProvider = getUserUseCaseProvider;
  }

  @Override
  public GetMyTeamSquadWithMarketDataUseCase get() {
    // Each invocation yields a new use case object. The four dependencies are shared across
    // invocations only if their providers return the same instances.
    return newInstance(getMyTeamSquadUseCaseProvider.get(), getServerTimeUseCaseProvider.get(), marketUtilsProvider.get(), getUserUseCaseProvider.get());
  }

  public static GetMyTeamSquadWithMarketDataUseCase_Factory create(
      Provider<GetMyTeamSquadUseCase> getMyTeamSquadUseCaseProvider,
      Provider<GetServerTimeUseCase> getServerTimeUseCaseProvider,
      Provider<MarketUtils> marketUtilsProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider) {
    return new GetMyTeamSquadWithMarketDataUseCase_Factory(getMyTeamSquadUseCaseProvider, getServerTimeUseCaseProvider, marketUtilsProvider, getUserUseCaseProvider);
  }

  public static GetMyTeamSquadWithMarketDataUseCase newInstance(
      GetMyTeamSquadUseCase getMyTeamSquadUseCase, GetServerTimeUseCase getServerTimeUseCase,
      MarketUtils marketUtils, GetUserUseCase getUserUseCase) {
    return new GetMyTeamSquadWithMarketDataUseCase(getMyTeamSquadUseCase, getServerTimeUseCase, marketUtils, getUserUseCase);
  }
}
