/*
 * Supplies ConvertGuestUserToFanUserIfNecessaryUseCase objects from a GetGuestIdUseCase provider
 * and a GuestRepository2 provider. Both are resolved on each get() call and passed, in that order,
 * to the use case constructor through newInstance.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import app.guest.GuestRepository2;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ConvertGuestUserToFanUserIfNecessaryUseCase_Factory
    implements Factory<ConvertGuestUserToFanUserIfNecessaryUseCase> {
  private final Provider<GetGuestIdUseCase> getGuestIdUseCaseProvider;

  private final Provider<GuestRepository2> guestIdRepositoryProvider;

  public ConvertGuestUserToFanUserIfNecessaryUseCase_Factory(
      Provider<GetGuestIdUseCase> getGuestIdUseCaseProvider,
      Provider<GuestRepository2> guestIdRepositoryProvider) {
    this.getGuestIdUseCaseProvider = getGuestIdUseCaseProvider;
    this.guestIdRepositoryProvider = guestIdRepositoryProvider;
  }

  /**
   * The parameters are written with fully qualified names but are the same types the constructor
   * takes, so this simply forwards to it.
   */
  public static ConvertGuestUserToFanUserIfNecessaryUseCase_Factory create(
      javax.inject.Provider<com.zenvivex.laligafantasy.business.use_cases.GetGuestIdUseCase> getGuestIdUseCaseProvider,
      javax.inject.Provider<app.guest.GuestRepository2> guestIdRepositoryProvider) {
    return new ConvertGuestUserToFanUserIfNecessaryUseCase_Factory(
        getGuestIdUseCaseProvider,
        guestIdRepositoryProvider);
  }

  public static ConvertGuestUserToFanUserIfNecessaryUseCase newInstance(
      GetGuestIdUseCase getGuestIdUseCase,
      GuestRepository2 guestIdRepository) {
    // The guest id use case comes first and the repository second, matching the constructor's
    // parameter order.
    return new ConvertGuestUserToFanUserIfNecessaryUseCase(
        getGuestIdUseCase,
        guestIdRepository);
  }

  @Override
  public ConvertGuestUserToFanUserIfNecessaryUseCase get() {
    // Both dependencies are resolved afresh on each call; the factory retains no use case.
    return newInstance(getGuestIdUseCaseProvider.get(), guestIdRepositoryProvider.get());
  }
}
