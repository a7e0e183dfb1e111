/*
 * Supplies GetUserConsentsAlreadyShownToUserUseCase objects from a single ConsentRepository
 * provider, building a fresh use case on every get() by way of newInstance.
 */
package com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.consents.dsp;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.consent.ConsentRepository;

public final class GetUserConsentsAlreadyShownToUserUseCase_Factory implements Factory<GetUserConsentsAlreadyShownToUserUseCase> {
  private final Provider<ConsentRepository> dspConsentsRepositoryProvider;

  public GetUserConsentsAlreadyShownToUserUseCase_Factory(
      Provider<ConsentRepository> dspConsentsRepositoryProvider) {
    this.dspConsentsRepositoryProvider = dspConsentsRepositoryProvider;
  }

  @Override
  public GetUserConsentsAlreadyShownToUserUseCase get() {
    // Resolves the provider anew on each call; whether that yields the same repository instance
    // depends on how the provider was bound, not on this factory.
    return newInstance(dspConsentsRepositoryProvider.get());
  }

  public static GetUserConsentsAlreadyShownToUserUseCase_Factory create(
      Provider<ConsentRepository> dspConsentsRepositoryProvider) {
    return new GetUserConsentsAlreadyShownToUserUseCase_Factory(dspConsentsRepositoryProvider);
  }

  public static GetUserConsentsAlreadyShownToUserUseCase newInstance(
      ConsentRepository dspConsentsRepository) {
    return new GetUserConsentsAlreadyShownToUserUseCase(dspConsentsRepository);
  }
}
