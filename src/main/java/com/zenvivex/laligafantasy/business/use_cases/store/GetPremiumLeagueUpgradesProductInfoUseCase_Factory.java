/*
 * Builds GetPremiumLeagueUpgradesProductInfoUseCase from three use cases:
 * ShouldShowInAppStoreUseCase, GetStoreProductsUseCase and ArePremiumLeaguesActiveUseCase. It
 * shares the first and third with GetContactSupportReasonsUseCase_Factory and adds the
 * store-products use case between them. get resolves the three providers in field order, and
 * newInstance passes them to the constructor, returning a new use case each call.
 */
package com.zenvivex.laligafantasy.business.use_cases.store;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GetPremiumLeagueUpgradesProductInfoUseCase_Factory implements Factory<GetPremiumLeagueUpgradesProductInfoUseCase> {
  private final Provider<ShouldShowInAppStoreUseCase> shouldShowInAppStoreUseCaseProvider;

  /**
   * The only dependency here not shared with the contact-support factory; it is the middle
   * argument everywhere it appears.
   */
  private final Provider<GetStoreProductsUseCase> getStoreProductsUseCaseProvider;

  private final Provider<ArePremiumLeaguesActiveUseCase> arePremiumLeaguesActiveUseCaseProvider;

  public GetPremiumLeagueUpgradesProductInfoUseCase_Factory(
      Provider<ShouldShowInAppStoreUseCase> shouldShowInAppStoreUseCaseProvider,
      Provider<GetStoreProductsUseCase> getStoreProductsUseCaseProvider,
      Provider<ArePremiumLeaguesActiveUseCase> arePremiumLeaguesActiveUseCaseProvider) {
    this.shouldShowInAppStoreUseCaseProvider = shouldShowInAppStoreUseCaseProvider;
    this.getStoreProductsUseCaseProvider = getStoreProductsUseCaseProvider;
    this.arePremiumLeaguesActiveUseCaseProvider = arePremiumLeaguesActiveUseCaseProvider;
  }

  @Override
  public GetPremiumLeagueUpgradesProductInfoUseCase get() {
    // Each provider's get runs once per call, so the cost of this get includes obtaining all three
    // use cases.
    return newInstance(shouldShowInAppStoreUseCaseProvider.get(), getStoreProductsUseCaseProvider.get(), arePremiumLeaguesActiveUseCaseProvider.get());
  }

  public static GetPremiumLeagueUpgradesProductInfoUseCase_Factory create(
      Provider<ShouldShowInAppStoreUseCase> shouldShowInAppStoreUseCaseProvider,
      Provider<GetStoreProductsUseCase> getStoreProductsUseCaseProvider,
      Provider<ArePremiumLeaguesActiveUseCase> arePremiumLeaguesActiveUseCaseProvider) {
    return new GetPremiumLeagueUpgradesProductInfoUseCase_Factory(shouldShowInAppStoreUseCaseProvider, getStoreProductsUseCaseProvider, arePremiumLeaguesActiveUseCaseProvider);
  }

  public static GetPremiumLeagueUpgradesProductInfoUseCase newInstance(
      ShouldShowInAppStoreUseCase shouldShowInAppStoreUseCase,
      GetStoreProductsUseCase getStoreProductsUseCase,
      ArePremiumLeaguesActiveUseCase arePremiumLeaguesActiveUseCase) {
    // The three parameter types are all different, so the compiler enforces the order used in
    // create and get.
    return new GetPremiumLeagueUpgradesProductInfoUseCase(shouldShowInAppStoreUseCase, getStoreProductsUseCase, arePremiumLeaguesActiveUseCase);
  }
}
