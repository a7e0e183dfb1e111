/*
 * Builds GetContactSupportReasonsUseCase from two other use cases, ShouldShowInAppStoreUseCase and
 * ArePremiumLeaguesActiveUseCase, rather than from repositories. get resolves the in-app store use
 * case first and the premium-leagues one second, then newInstance constructs the result. When the
 * premium-leagues use case comes from its own factory, that factory needs an
 * IsAppConfigEnabledUseCase, so the chain reaches two levels down.
 */
package com.zenvivex.laligafantasy.business.use_cases.store;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GetContactSupportReasonsUseCase_Factory implements Factory<GetContactSupportReasonsUseCase> {
  private final Provider<ShouldShowInAppStoreUseCase> shouldShowInAppStoreUseCaseProvider;

  private final Provider<ArePremiumLeaguesActiveUseCase> arePremiumLeaguesActiveUseCaseProvider;

  public GetContactSupportReasonsUseCase_Factory(
      Provider<ShouldShowInAppStoreUseCase> shouldShowInAppStoreUseCaseProvider,
      Provider<ArePremiumLeaguesActiveUseCase> arePremiumLeaguesActiveUseCaseProvider) {
    this.shouldShowInAppStoreUseCaseProvider = shouldShowInAppStoreUseCaseProvider;
    this.arePremiumLeaguesActiveUseCaseProvider = arePremiumLeaguesActiveUseCaseProvider;
  }

  @Override
  public GetContactSupportReasonsUseCase get() {
    // The order only decides which provider runs first. The two types differ, so the compiler
    // rejects a swap.
    return newInstance(shouldShowInAppStoreUseCaseProvider.get(), arePremiumLeaguesActiveUseCaseProvider.get());
  }

  public static GetContactSupportReasonsUseCase_Factory create(
      Provider<ShouldShowInAppStoreUseCase> shouldShowInAppStoreUseCaseProvider,
      Provider<ArePremiumLeaguesActiveUseCase> arePremiumLeaguesActiveUseCaseProvider) {
    return new GetContactSupportReasonsUseCase_Factory(shouldShowInAppStoreUseCaseProvider, arePremiumLeaguesActiveUseCaseProvider);
  }

  public static GetContactSupportReasonsUseCase newInstance(
      ShouldShowInAppStoreUseCase shouldShowInAppStoreUseCase,
      ArePremiumLeaguesActiveUseCase arePremiumLeaguesActiveUseCase) {
    return new GetContactSupportReasonsUseCase(shouldShowInAppStoreUseCase, arePremiumLeaguesActiveUseCase);
  }
}
