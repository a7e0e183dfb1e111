/*
 * Supplies GetAdvertisingIdWithStatusUseCase instances by pairing one stored AdIdRepository
 * provider with newInstance, which get() calls with a freshly fetched repository each time.
 */
package com.zenvivex.laligafantasy.business.use_cases.device_ids.advertising_id;

import advertising.AdIdRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GetAdvertisingIdWithStatusUseCase_Factory implements Factory<GetAdvertisingIdWithStatusUseCase> {
  private final Provider<AdIdRepository> advertisingIdRepositoryProvider;

  public GetAdvertisingIdWithStatusUseCase_Factory(
      Provider<AdIdRepository> advertisingIdRepositoryProvider) {
    this.advertisingIdRepositoryProvider = advertisingIdRepositoryProvider;
  }

  public static GetAdvertisingIdWithStatusUseCase_Factory create(
      Provider<AdIdRepository> advertisingIdRepositoryProvider) {
    // Equivalent to calling the public constructor; both only keep the provider, and nothing is
    // fetched until get() runs.
    return new GetAdvertisingIdWithStatusUseCase_Factory(advertisingIdRepositoryProvider);
  }

  public static GetAdvertisingIdWithStatusUseCase newInstance(
      AdIdRepository advertisingIdRepository) {
    return new GetAdvertisingIdWithStatusUseCase(advertisingIdRepository);
  }

  @Override
  public GetAdvertisingIdWithStatusUseCase get() {
    // Each call returns a new use case object, even when the provider hands back the same
    // repository.
    return newInstance(advertisingIdRepositoryProvider.get());
  }
}
