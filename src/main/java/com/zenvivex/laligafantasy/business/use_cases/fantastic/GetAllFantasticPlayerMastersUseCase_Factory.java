/*
 * Creates GetAllFantasticPlayerMastersUseCase instances from a FantasticPlayersRepository provider
 * and a PlayersUtils provider. get() resolves both and forwards them to newInstance, while create
 * and newInstance let callers build the factory or the use case without going through get().
 */
package com.zenvivex.laligafantasy.business.use_cases.fantastic;

import com.zenvivex.laligafantasy.business.utils.PlayersUtils;

import javax.inject.Provider;

import app.torremex.FantasticPlayersRepository;

import dagger.internal.Factory;

public final class GetAllFantasticPlayerMastersUseCase_Factory implements Factory<GetAllFantasticPlayerMastersUseCase> {
  private final Provider<FantasticPlayersRepository> fantasticPlayersRepositoryProvider;

  private final Provider<PlayersUtils> playersUtilsProvider;

  public GetAllFantasticPlayerMastersUseCase_Factory(
      Provider<FantasticPlayersRepository> fantasticPlayersRepositoryProvider,
      Provider<PlayersUtils> playersUtilsProvider) {
    this.fantasticPlayersRepositoryProvider = fantasticPlayersRepositoryProvider;
    this.playersUtilsProvider = playersUtilsProvider;
  }

  /**
   * Each call returns a new use case object. Whether the repository and utils are shared between
   * those objects depends only on what their providers return.
   */
  @Override
  public GetAllFantasticPlayerMastersUseCase get() {
    return newInstance(fantasticPlayersRepositoryProvider.get(), playersUtilsProvider.get());
  }

  public static GetAllFantasticPlayerMastersUseCase_Factory create(
      Provider<FantasticPlayersRepository> fantasticPlayersRepositoryProvider,
      Provider<PlayersUtils> playersUtilsProvider) {
    return new GetAllFantasticPlayerMastersUseCase_Factory(fantasticPlayersRepositoryProvider, playersUtilsProvider);
  }

  public static GetAllFantasticPlayerMastersUseCase newInstance(
      FantasticPlayersRepository fantasticPlayersRepository, PlayersUtils playersUtils) {
    return new GetAllFantasticPlayerMastersUseCase(fantasticPlayersRepository, playersUtils);
  }
}
