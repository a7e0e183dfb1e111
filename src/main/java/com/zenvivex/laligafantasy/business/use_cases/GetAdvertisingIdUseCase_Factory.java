/*
 * Supplies GetAdvertisingIdUseCase to dependency injection from an advertising-id repository
 * provider, or directly through newInstance.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import app.core.data.domain.repository.advertising.AdvertisingIdRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAdvertisingIdUseCase_Factory implements Factory<GetAdvertisingIdUseCase> {
  private final Provider<AdvertisingIdRepository> advertisingIdRepositoryProvider;

  public GetAdvertisingIdUseCase_Factory(
      Provider<AdvertisingIdRepository> advertisingIdRepositoryProvider) {
    this.advertisingIdRepositoryProvider = advertisingIdRepositoryProvider;
  }

  /**
   * Stores the provider without reading it, so resolution is deferred to get().
   */
  public static GetAdvertisingIdUseCase_Factory create(
      Provider<AdvertisingIdRepository> advertisingIdRepositoryProvider) {
    return new GetAdvertisingIdUseCase_Factory(advertisingIdRepositoryProvider);
  }

  public static GetAdvertisingIdUseCase newInstance(
      AdvertisingIdRepository advertisingIdRepository) {
    return new GetAdvertisingIdUseCase(advertisingIdRepository);
  }

  @Override
  public GetAdvertisingIdUseCase get() {
    // Each get() reads the provider again and constructs a new use case, so no instance is cached
    // here.
    return newInstance(advertisingIdRepositoryProvider.get());
  }
}
