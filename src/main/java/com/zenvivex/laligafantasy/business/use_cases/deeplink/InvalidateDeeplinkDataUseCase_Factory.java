/*
 * Supplies InvalidateDeeplinkDataUseCase instances, each built by get() from a DeeplinkRepository
 * taken from the stored provider and passed through newInstance.
 */
package com.zenvivex.laligafantasy.business.use_cases.deeplink;

import deeplink.DeeplinkRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class InvalidateDeeplinkDataUseCase_Factory implements Factory<InvalidateDeeplinkDataUseCase> {
  private final Provider<DeeplinkRepository> deeplinkDataRepositoryProvider;

  public InvalidateDeeplinkDataUseCase_Factory(
      Provider<DeeplinkRepository> deeplinkDataRepositoryProvider) {
    this.deeplinkDataRepositoryProvider = deeplinkDataRepositoryProvider;
  }

  public static InvalidateDeeplinkDataUseCase_Factory create(
      Provider<DeeplinkRepository> deeplinkDataRepositoryProvider) {
    return new InvalidateDeeplinkDataUseCase_Factory(deeplinkDataRepositoryProvider);
  }

  /**
   * Static and provider-free, so code that already holds a DeeplinkRepository can build the use
   * case directly; get() takes the same path, which keeps construction in one place.
   */
  public static InvalidateDeeplinkDataUseCase newInstance(DeeplinkRepository deeplinkDataRepository) {
    return new InvalidateDeeplinkDataUseCase(deeplinkDataRepository);
  }

  @Override
  public InvalidateDeeplinkDataUseCase get() {
    return newInstance(deeplinkDataRepositoryProvider.get());
  }
}
