/*
 * Builds InitOneTrustSdkUseCase from a ConsentRepository and a GetGuestIdUseCase, both held as
 * providers so neither exists until get runs. get resolves the consent repository first and the
 * guest-id use case second and passes them to newInstance, which creates a new use case on each
 * call.
 */
package com.zenvivex.laligafantasy.business.use_cases.onetrust;

import com.zenvivex.laligafantasy.business.use_cases.GetGuestIdUseCase;

import javax.inject.Provider;

import app.consent3.ConsentRepository;

import dagger.internal.Factory;

public final class InitOneTrustSdkUseCase_Factory implements Factory<InitOneTrustSdkUseCase> {
  /**
   * The field is named oneTrust, but the type it yields is ConsentRepository, and newInstance
   * takes that type as its first parameter.
   */
  private final Provider<ConsentRepository> oneTrustRepositoryProvider;

  private final Provider<GetGuestIdUseCase> getGuestIdUseCaseProvider;

  public InitOneTrustSdkUseCase_Factory(Provider<ConsentRepository> oneTrustRepositoryProvider,
      Provider<GetGuestIdUseCase> getGuestIdUseCaseProvider) {
    this.oneTrustRepositoryProvider = oneTrustRepositoryProvider;
    this.getGuestIdUseCaseProvider = getGuestIdUseCaseProvider;
  }

  @Override
  public InitOneTrustSdkUseCase get() {
    return newInstance(oneTrustRepositoryProvider.get(), getGuestIdUseCaseProvider.get());
  }

  public static InitOneTrustSdkUseCase_Factory create(Provider<ConsentRepository> oneTrustRepositoryProvider,
      Provider<GetGuestIdUseCase> getGuestIdUseCaseProvider) {
    return new InitOneTrustSdkUseCase_Factory(oneTrustRepositoryProvider, getGuestIdUseCaseProvider);
  }

  public static InitOneTrustSdkUseCase newInstance(ConsentRepository oneTrustRepository,
      GetGuestIdUseCase getGuestIdUseCase) {
    return new InitOneTrustSdkUseCase(oneTrustRepository, getGuestIdUseCase);
  }
}
