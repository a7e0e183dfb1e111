/*
 * Supplies MarketUtils from a PlayersUtils, a GetCurrentWeekUseCase and an
 * IsLeagueConfigurationActiveUseCase. The providers are stored at construction and resolved on
 * each get(), which passes the three results through newInstance to the MarketUtils constructor,
 * so each call returns a new MarketUtils.
 */
package com.zenvivex.laligafantasy.business.utils;

import com.zenvivex.laligafantasy.business.use_cases.GetCurrentWeekUseCase;
import com.zenvivex.laligafantasy.business.use_cases.IsLeagueConfigurationActiveUseCase;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class MarketUtils_Factory implements Factory<MarketUtils> {
  private final Provider<PlayersUtils> playersUtilsProvider;

  private final Provider<GetCurrentWeekUseCase> getCurrentWeekUseCaseProvider;

  private final Provider<IsLeagueConfigurationActiveUseCase> isLeagueConfigurationActiveUseCaseProvider;

  public MarketUtils_Factory(Provider<PlayersUtils> playersUtilsProvider,
      Provider<GetCurrentWeekUseCase> getCurrentWeekUseCaseProvider,
      Provider<IsLeagueConfigurationActiveUseCase> isLeagueConfigurationActiveUseCaseProvider) {
    this.playersUtilsProvider = playersUtilsProvider;
    this.getCurrentWeekUseCaseProvider = getCurrentWeekUseCaseProvider;
    this.isLeagueConfigurationActiveUseCaseProvider = isLeagueConfigurationActiveUseCaseProvider;
  }

  @Override
  public MarketUtils get() {
    // The three providers are asked left to right in constructor order; an exception from one
    // propagates and leaves the rest unasked.
    return newInstance(playersUtilsProvider.get(), getCurrentWeekUseCaseProvider.get(), isLeagueConfigurationActiveUseCaseProvider.get());
  }

  public static MarketUtils_Factory create(Provider<PlayersUtils> playersUtilsProvider,
      Provider<GetCurrentWeekUseCase> getCurrentWeekUseCaseProvider,
      Provider<IsLeagueConfigurationActiveUseCase> isLeagueConfigurationActiveUseCaseProvider) {
    return new MarketUtils_Factory(playersUtilsProvider, getCurrentWeekUseCaseProvider, isLeagueConfigurationActiveUseCaseProvider);
  }

  /**
   * Builds MarketUtils straight from resolved dependencies, bypassing the providers; get() routes
   * through here, so a constructor change only has to be mirrored once.
   */
  public static MarketUtils newInstance(PlayersUtils playersUtils,
      GetCurrentWeekUseCase getCurrentWeekUseCase,
      IsLeagueConfigurationActiveUseCase isLeagueConfigurationActiveUseCase) {
    return new MarketUtils(playersUtils, getCurrentWeekUseCase, isLeagueConfigurationActiveUseCase);
  }
}
