/*
 * Supplies GuestUseCase to Dagger. The factory keeps one GuestIdRepository Provider, and each
 * get() asks it for a repository and builds a new use case through newInstance.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import app.core.data.source.repository.guest.GuestIdRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GuestUseCase_Factory implements Factory<GuestUseCase> {
  private final Provider<GuestIdRepository> guestIdRepositoryProvider;

  public GuestUseCase_Factory(Provider<GuestIdRepository> guestIdRepositoryProvider) {
    this.guestIdRepositoryProvider = guestIdRepositoryProvider;
  }

  @Override
  public GuestUseCase get() {
    return newInstance(guestIdRepositoryProvider.get());
  }

  /**
   * Static counterpart of the constructor, for wiring code that holds only the provider.
   */
  public static GuestUseCase_Factory create(Provider<GuestIdRepository> guestIdRepositoryProvider) {
    return new GuestUseCase_Factory(guestIdRepositoryProvider);
  }

  public static GuestUseCase newInstance(GuestIdRepository guestIdRepository) {
    return new GuestUseCase(guestIdRepository);
  }
}
