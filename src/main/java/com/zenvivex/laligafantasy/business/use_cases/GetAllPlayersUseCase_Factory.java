/*
 * Builds GetAllPlayersUseCase instances around a single TorreMexRepository provider. get() asks
 * the provider and hands the result to newInstance().
 */
package com.zenvivex.laligafantasy.business.use_cases;

import javax.inject.Provider;

import players.repository.TorreMexRepository;

import dagger.internal.Factory;

public final class GetAllPlayersUseCase_Factory implements Factory<GetAllPlayersUseCase> {
  private final Provider<TorreMexRepository> playersRepositoryProvider;

  public GetAllPlayersUseCase_Factory(
      Provider<TorreMexRepository> playersRepositoryProvider) {
    this.playersRepositoryProvider = playersRepositoryProvider;
  }

  @Override
  public GetAllPlayersUseCase get() {
    // A new use case object is made on every call, even if the provider returns the same
    // repository each time.
    return newInstance(playersRepositoryProvider.get());
  }

  public static GetAllPlayersUseCase_Factory create(
      Provider<TorreMexRepository> playersRepositoryProvider) {
    return new GetAllPlayersUseCase_Factory(playersRepositoryProvider);
  }

  public static GetAllPlayersUseCase newInstance(TorreMexRepository playersRepository) {
    return new GetAllPlayersUseCase(playersRepository);
  }
}
