/*
 * Supplies GetDeeplinkDataUseCase instances to the injection graph from a single
 * DeeplinkRepository provider: the constructor or create stores the provider, and each get()
 * fetches a repository and hands it to newInstance.
 */
package com.zenvivex.laligafantasy.business.use_cases.deeplink;

import deeplink.DeeplinkRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GetDeeplinkDataUseCase_Factory implements Factory<GetDeeplinkDataUseCase> {
  private final Provider<DeeplinkRepository> deeplinkDataRepositoryProvider;

  public GetDeeplinkDataUseCase_Factory(
      Provider<DeeplinkRepository> deeplinkDataRepositoryProvider) {
    this.deeplinkDataRepositoryProvider = deeplinkDataRepositoryProvider;
  }

  public static GetDeeplinkDataUseCase_Factory create(
      Provider<DeeplinkRepository> deeplinkDataRepositoryProvider) {
    return new GetDeeplinkDataUseCase_Factory(deeplinkDataRepositoryProvider);
  }

  public static GetDeeplinkDataUseCase newInstance(
      DeeplinkRepository deeplinkDataRepository) {
    return new GetDeeplinkDataUseCase(deeplinkDataRepository);
  }

  @Override
  public GetDeeplinkDataUseCase get() {
    // The repository is fetched on each call rather than at construction, so whether successive
    // use cases share one repository depends on how the provider is bound.
    return newInstance(deeplinkDataRepositoryProvider.get());
  }
}
