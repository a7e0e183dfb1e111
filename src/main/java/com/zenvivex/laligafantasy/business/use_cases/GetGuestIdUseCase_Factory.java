/*
 * Builds GetGuestIdUseCase objects for Dagger from four providers: GuestRepository2,
 * GetApplicationScopeIdWithStatusUseCase, GetAdvertisingIdWithStatusUseCase and AdIdRepository.
 * The constructor or create stores the providers. Each get() pulls one value from every provider
 * and hands them to newInstance, which calls the GetGuestIdUseCase constructor. The four final
 * provider fields are the only state, and nothing else is kept between calls.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import com.zenvivex.laligafantasy.business.use_cases.device_ids.advertising_id.GetAdvertisingIdWithStatusUseCase;
import com.zenvivex.laligafantasy.business.use_cases.device_ids.application_scope_id.GetApplicationScopeIdWithStatusUseCase;

import app.guest.GuestRepository2;

import javax.inject.Provider;

import advertising.AdIdRepository;

import dagger.internal.Factory;

public final class GetGuestIdUseCase_Factory implements Factory<GetGuestIdUseCase> {
  private final Provider<GuestRepository2> guestIdRepositoryProvider;

  private final Provider<GetApplicationScopeIdWithStatusUseCase> getApplicationScopeIdWithStatusUseCaseProvider;

  private final Provider<GetAdvertisingIdWithStatusUseCase> getAdvertisingIdWithStatusUseCaseProvider;

  private final Provider<AdIdRepository> advertisingIdRepositoryProvider;

  /**
   * The constructor takes the providers in the same order that newInstance takes their values, and
   * create passes them through unchanged.
   */
  public GetGuestIdUseCase_Factory(Provider<GuestRepository2> guestIdRepositoryProvider,
      Provider<GetApplicationScopeIdWithStatusUseCase> getApplicationScopeIdWithStatusUseCaseProvider,
      Provider<GetAdvertisingIdWithStatusUseCase> getAdvertisingIdWithStatusUseCaseProvider,
      Provider<AdIdRepository> advertisingIdRepositoryProvider) {
    this.guestIdRepositoryProvider = guestIdRepositoryProvider;
    this.getApplicationScopeIdWithStatusUseCaseProvider = getApplicationScopeIdWithStatusUseCaseProvider;
    this.getAdvertisingIdWithStatusUseCaseProvider = getAdvertisingIdWithStatusUseCaseProvider;
    this.advertisingIdRepositoryProvider = advertisingIdRepositoryProvider;
  }

  @Override
  public GetGuestIdUseCase get() {
    // Resolves the four providers left to right on every call, so each provider's get() runs
    // whenever this get() runs. Whether the objects it returns are fresh or shared is decided by
    // those providers, not by this class.
    return newInstance(guestIdRepositoryProvider.get(), getApplicationScopeIdWithStatusUseCaseProvider.get(), getAdvertisingIdWithStatusUseCaseProvider.get(), advertisingIdRepositoryProvider.get());
  }

  /**
   * A static equivalent of the constructor that allocates a new factory on every call, unlike a
   * no-argument factory that can hand back a single held instance.
   */
  public static GetGuestIdUseCase_Factory create(
      Provider<GuestRepository2> guestIdRepositoryProvider,
      Provider<GetApplicationScopeIdWithStatusUseCase> getApplicationScopeIdWithStatusUseCaseProvider,
      Provider<GetAdvertisingIdWithStatusUseCase> getAdvertisingIdWithStatusUseCaseProvider,
      Provider<AdIdRepository> advertisingIdRepositoryProvider) {
    return new GetGuestIdUseCase_Factory(guestIdRepositoryProvider, getApplicationScopeIdWithStatusUseCaseProvider, getAdvertisingIdWithStatusUseCaseProvider, advertisingIdRepositoryProvider);
  }

  /**
   * Builds the use case from values that are already resolved, with no providers involved. The
   * argument order must match the GetGuestIdUseCase constructor, because the values are passed
   * straight through to it.
   */
  public static GetGuestIdUseCase newInstance(GuestRepository2 guestIdRepository,
      GetApplicationScopeIdWithStatusUseCase getApplicationScopeIdWithStatusUseCase,
      GetAdvertisingIdWithStatusUseCase getAdvertisingIdWithStatusUseCase,
      AdIdRepository advertisingIdRepository) {
    return new GetGuestIdUseCase(guestIdRepository, getApplicationScopeIdWithStatusUseCase, getAdvertisingIdWithStatusUseCase, advertisingIdRepository);
  }
}
