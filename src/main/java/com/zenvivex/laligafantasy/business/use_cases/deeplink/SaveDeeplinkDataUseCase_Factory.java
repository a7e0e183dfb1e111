/*
 * Supplies SaveDeeplinkDataUseCase instances: the stored DeeplinkRepository provider is queried on
 * each get(), and the result goes straight into the use case constructor through newInstance.
 */
package com.zenvivex.laligafantasy.business.use_cases.deeplink;

import deeplink.DeeplinkRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SaveDeeplinkDataUseCase_Factory implements Factory<SaveDeeplinkDataUseCase> {
  private final Provider<DeeplinkRepository> deeplinkDataRepositoryProvider;

  public SaveDeeplinkDataUseCase_Factory(
      Provider<DeeplinkRepository> deeplinkDataRepositoryProvider) {
    // No null check is made here, so a null provider is only noticed when get() dereferences it
    // and throws NullPointerException.
    this.deeplinkDataRepositoryProvider = deeplinkDataRepositoryProvider;
  }

  public static SaveDeeplinkDataUseCase_Factory create(
      Provider<DeeplinkRepository> deeplinkDataRepositoryProvider) {
    return new SaveDeeplinkDataUseCase_Factory(deeplinkDataRepositoryProvider);
  }

  public static SaveDeeplinkDataUseCase newInstance(DeeplinkRepository deeplinkDataRepository) {
    return new SaveDeeplinkDataUseCase(deeplinkDataRepository);
  }

  @Override
  public SaveDeeplinkDataUseCase get() {
    return newInstance(deeplinkDataRepositoryProvider.get());
  }
}
