/*
 * Supplies LineupUtils, built from a PlayersUtils and a GetPremiumFeatureStateUseCase, through the
 * Factory contract: the providers are stored at construction and resolved only when get() runs, so
 * each get() yields a new LineupUtils.
 */
package com.zenvivex.laligafantasy.business.utils;

import com.zenvivex.laligafantasy.business.use_cases.GetPremiumFeatureStateUseCase;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class LineupUtils_Factory implements Factory<LineupUtils> {
  private final Provider<PlayersUtils> playersUtilsProvider;

  private final Provider<GetPremiumFeatureStateUseCase> getPremiumFeatureStateUseCaseProvider;

  public LineupUtils_Factory(
      Provider<PlayersUtils> playersUtilsProvider,
      Provider<GetPremiumFeatureStateUseCase> getPremiumFeatureStateUseCaseProvider) {
    this.playersUtilsProvider = playersUtilsProvider;
    this.getPremiumFeatureStateUseCaseProvider = getPremiumFeatureStateUseCaseProvider;
  }

  @Override
  public LineupUtils get() {
    // Both providers are asked on each call, in the order the LineupUtils constructor expects; a
    // null provider passed at construction surfaces here as a NullPointerException.
    return newInstance(
        playersUtilsProvider.get(), getPremiumFeatureStateUseCaseProvider.get());
  }

  public static LineupUtils_Factory create(
      Provider<PlayersUtils> playersUtilsProvider,
      Provider<GetPremiumFeatureStateUseCase> getPremiumFeatureStateUseCaseProvider) {
    return new LineupUtils_Factory(playersUtilsProvider, getPremiumFeatureStateUseCaseProvider);
  }

  public static LineupUtils newInstance(PlayersUtils playersUtils,
      GetPremiumFeatureStateUseCase getPremiumFeatureStateUseCase) {
    return new LineupUtils(playersUtils, getPremiumFeatureStateUseCase);
  }
}
