/*
 * Supplies TorreMexUseCase objects to a Dagger object graph from one TorreMexRepository provider.
 * The repository is either resolved through get() or passed in ready-made through newInstance().
 */
package com.zenvivex.laligafantasy.business.use_cases;

import javax.inject.Provider;

import players.repository.TorreMexRepository;

import dagger.internal.Factory;

/**
 * Single-dependency factory. Each get() resolves the repository provider again and builds a new
 * TorreMexUseCase.
 */
public final class TorreMexUseCase_Factory implements Factory<TorreMexUseCase> {
  private final Provider<TorreMexRepository> playersRepositoryProvider;

  public TorreMexUseCase_Factory(Provider<TorreMexRepository> playersRepositoryProvider) {
    this.playersRepositoryProvider = playersRepositoryProvider;
  }

  @Override
  public TorreMexUseCase get() {
    return newInstance(playersRepositoryProvider.get());
  }

  public static TorreMexUseCase_Factory create(
      Provider<TorreMexRepository> playersRepositoryProvider) {
    return new TorreMexUseCase_Factory(playersRepositoryProvider);
  }

  /**
   * Usable without a factory instance when a TorreMexRepository is already at hand. create() is
   * the matching static way to build the factory itself.
   */
  public static TorreMexUseCase newInstance(TorreMexRepository playersRepository) {
    return new TorreMexUseCase(playersRepository);
  }
}
