/*
 * Builds FantasticLineupUtils from four providers to meet the Factory contract. The constructor
 * and create only store the providers and resolve nothing until get() runs. get() then asks each
 * provider for its value in constructor order and hands the results to newInstance, which calls
 * the FantasticLineupUtils constructor. Each get() therefore makes a new FantasticLineupUtils,
 * while whether its dependencies are shared depends on what each provider returns.
 */
package com.zenvivex.laligafantasy.business.utils;

import javax.inject.Provider;

import app.melbelor.MelbeLorRepository;

import app.torremex.FantasticPlayersRepository;

import formations.TacticalFormationsRepository;

import dagger.internal.Factory;

public final class FantasticLineupUtils_Factory implements Factory<FantasticLineupUtils> {
  private final Provider<TacticalFormationsRepository> tacticalFormationsRepositoryProvider;

  private final Provider<FantasticPlayersRepository> fantasticPlayersRepositoryProvider;

  private final Provider<PlayersUtils> playersUtilsProvider;

  /**
   * Provider for the MelbeLorRepository, which fills the fourth and last constructor slot whatever
   * the field's name suggests.
   */
  private final Provider<MelbeLorRepository> fantasticLivePointsRepositoryProvider;

  public FantasticLineupUtils_Factory(
      Provider<TacticalFormationsRepository> tacticalFormationsRepositoryProvider,
      Provider<FantasticPlayersRepository> fantasticPlayersRepositoryProvider,
      Provider<PlayersUtils> playersUtilsProvider,
      Provider<MelbeLorRepository> fantasticLivePointsRepositoryProvider) {
    this.tacticalFormationsRepositoryProvider = tacticalFormationsRepositoryProvider;
    this.fantasticPlayersRepositoryProvider = fantasticPlayersRepositoryProvider;
    this.playersUtilsProvider = playersUtilsProvider;
    this.fantasticLivePointsRepositoryProvider = fantasticLivePointsRepositoryProvider;
  }

  @Override
  public FantasticLineupUtils get() {
    // Java evaluates these arguments left to right, so the providers are asked in this order; if
    // one throws, the later ones are never called and no instance is built.
    return newInstance(
        tacticalFormationsRepositoryProvider.get(),
        fantasticPlayersRepositoryProvider.get(),
        playersUtilsProvider.get(),
        fantasticLivePointsRepositoryProvider.get());
  }

  public static FantasticLineupUtils_Factory create(
      Provider<TacticalFormationsRepository> tacticalFormationsRepositoryProvider,
      Provider<FantasticPlayersRepository> fantasticPlayersRepositoryProvider,
      Provider<PlayersUtils> playersUtilsProvider,
      Provider<MelbeLorRepository> fantasticLivePointsRepositoryProvider) {
    return new FantasticLineupUtils_Factory(
        tacticalFormationsRepositoryProvider,
        fantasticPlayersRepositoryProvider,
        playersUtilsProvider,
        fantasticLivePointsRepositoryProvider);
  }

  /**
   * Lets a caller that already holds the four dependencies build the object directly without going
   * through providers; get() uses it too.
   */
  public static FantasticLineupUtils newInstance(
      TacticalFormationsRepository tacticalFormationsRepository,
      FantasticPlayersRepository fantasticPlayersRepository,
      PlayersUtils playersUtils,
      MelbeLorRepository fantasticLivePointsRepository) {
    return new FantasticLineupUtils(
        tacticalFormationsRepository,
        fantasticPlayersRepository,
        playersUtils,
        fantasticLivePointsRepository);
  }
}
