/*
 * Builds GetAvailablePlayersForLineupChangesByPositionUseCase objects from three parts:
 * GetMyTeamSquadWithMarketDataUseCase, GetMyLineupUseCase and LineupUtils. The constructor or
 * create() stores the providers, and get() resolves them in that order. The results go to
 * newInstance(), which calls the use case constructor.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import com.zenvivex.laligafantasy.business.utils.LineupUtils;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GetAvailablePlayersForLineupChangesByPositionUseCase_Factory implements Factory<GetAvailablePlayersForLineupChangesByPositionUseCase> {
  private final Provider<GetMyTeamSquadWithMarketDataUseCase> getMyTeamSquadWithMarketDataUseCaseProvider;

  private final Provider<GetMyLineupUseCase> getMyLineupUseCaseProvider;

  private final Provider<LineupUtils> lineupUtilsProvider;

  public GetAvailablePlayersForLineupChangesByPositionUseCase_Factory(
      Provider<GetMyTeamSquadWithMarketDataUseCase> getMyTeamSquadWithMarketDataUseCaseProvider,
      Provider<GetMyLineupUseCase> getMyLineupUseCaseProvider,
      Provider<LineupUtils> lineupUtilsProvider) {
    this.getMyTeamSquadWithMarketDataUseCaseProvider = getMyTeamSquadWithMarketDataUseCaseProvider;
    this.getMyLineupUseCaseProvider = getMyLineupUseCaseProvider;
    this.lineupUtilsProvider = lineupUtilsProvider;
  }

  @Override
  public GetAvailablePlayersForLineupChangesByPositionUseCase get() {
    // Each build makes three provider calls. If the squad provider fails, the lineup and utils
    // providers are not asked.
    return newInstance(getMyTeamSquadWithMarketDataUseCaseProvider.get(), getMyLineupUseCaseProvider.get(), lineupUtilsProvider.get());
  }

  public static GetAvailablePlayersForLineupChangesByPositionUseCase_Factory create(
      Provider<GetMyTeamSquadWithMarketDataUseCase> getMyTeamSquadWithMarketDataUseCaseProvider,
      Provider<GetMyLineupUseCase> getMyLineupUseCaseProvider,
      Provider<LineupUtils> lineupUtilsProvider) {
    return new GetAvailablePlayersForLineupChangesByPositionUseCase_Factory(getMyTeamSquadWithMarketDataUseCaseProvider, getMyLineupUseCaseProvider, lineupUtilsProvider);
  }

  /**
   * The two use case parameters have different types, so the compiler rejects swapped squad and
   * lineup arguments.
   */
  public static GetAvailablePlayersForLineupChangesByPositionUseCase newInstance(
      GetMyTeamSquadWithMarketDataUseCase getMyTeamSquadWithMarketDataUseCase,
      GetMyLineupUseCase getMyLineupUseCase, LineupUtils lineupUtils) {
    return new GetAvailablePlayersForLineupChangesByPositionUseCase(getMyTeamSquadWithMarketDataUseCase, getMyLineupUseCase, lineupUtils);
  }
}
