/*
 * Supplies TeamUtils from a single PlayersUtils provider, which is resolved on each get() and
 * passed through newInstance, so each call returns a new TeamUtils.
 */
package com.zenvivex.laligafantasy.business.utils;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class TeamUtils_Factory implements Factory<TeamUtils> {
  private final Provider<PlayersUtils> playersUtilsProvider;

  public TeamUtils_Factory(Provider<PlayersUtils> playersUtilsProvider) {
    this.playersUtilsProvider = playersUtilsProvider;
  }

  @Override
  public TeamUtils get() {
    // The provider is asked again on every call and is not cached.
    return newInstance(playersUtilsProvider.get());
  }

  public static TeamUtils_Factory create(Provider<PlayersUtils> playersUtilsProvider) {
    return new TeamUtils_Factory(playersUtilsProvider);
  }

  public static TeamUtils newInstance(PlayersUtils playersUtils) {
    return new TeamUtils(playersUtils);
  }
}
