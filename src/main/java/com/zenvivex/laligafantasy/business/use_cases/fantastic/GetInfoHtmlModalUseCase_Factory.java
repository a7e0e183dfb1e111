/*
 * Builds GetInfoHtmlModalUseCase objects for dependency injection: the single stored
 * ModalRepository provider is queried on each get(), and its result goes through newInstance to
 * the use case constructor.
 */
package com.zenvivex.laligafantasy.business.use_cases.fantastic;

import javax.inject.Provider;

import infoModal.ModalRepository;

import dagger.internal.Factory;

public final class GetInfoHtmlModalUseCase_Factory implements Factory<GetInfoHtmlModalUseCase> {
  private final Provider<ModalRepository> modalRepositoryProvider;

  public GetInfoHtmlModalUseCase_Factory(Provider<ModalRepository> modalRepositoryProvider) {
    this.modalRepositoryProvider = modalRepositoryProvider;
  }

  @Override
  public GetInfoHtmlModalUseCase get() {
    // No instance is cached, so every call returns a new use case; a null provider given to the
    // constructor is only noticed here, as a NullPointerException.
    return newInstance(modalRepositoryProvider.get());
  }

  public static GetInfoHtmlModalUseCase_Factory create(
      Provider<ModalRepository> modalRepositoryProvider) {
    return new GetInfoHtmlModalUseCase_Factory(modalRepositoryProvider);
  }

  public static GetInfoHtmlModalUseCase newInstance(ModalRepository modalRepository) {
    return new GetInfoHtmlModalUseCase(modalRepository);
  }
}
