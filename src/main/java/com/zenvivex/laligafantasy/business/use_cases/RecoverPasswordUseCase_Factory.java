/*
 * Creates RecoverPasswordUseCase instances from a single guest id repository provider. get()
 * resolves the provider on every call and builds a new use case through newInstance().
 */
package com.zenvivex.laligafantasy.business.use_cases;

import app.core.data.layer.repositories.guestid.GuestIdRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecoverPasswordUseCase_Factory implements Factory<RecoverPasswordUseCase> {
  private final Provider<GuestIdRepository> guestIdRepositoryProvider;

  public RecoverPasswordUseCase_Factory(Provider<GuestIdRepository> guestIdRepositoryProvider) {
    this.guestIdRepositoryProvider = guestIdRepositoryProvider;
  }

  @Override
  public RecoverPasswordUseCase get() {
    return newInstance(guestIdRepositoryProvider.get());
  }

  /**
   * Only stores the provider; newInstance() below is the path for callers that already hold a
   * repository.
   */
  public static RecoverPasswordUseCase_Factory create(
      Provider<GuestIdRepository> guestIdRepositoryProvider) {
    return new RecoverPasswordUseCase_Factory(guestIdRepositoryProvider);
  }

  public static RecoverPasswordUseCase newInstance(GuestIdRepository guestIdRepository) {
    return new RecoverPasswordUseCase(guestIdRepository);
  }
}
