/*
 * Builds VerifyPurchasesUseCase from a PurchaseRepository and a VerifySinglePurchaseUseCase, so
 * each instance it creates depends on another use case. Both providers are read only inside get(),
 * which passes the results through newInstance. create wraps providers in a new factory, and
 * newInstance builds the use case from objects that already exist.
 */
package com.zenvivex.laligafantasy.business.use_cases.store;

import javax.inject.Provider;

import store.billing.PurchaseRepository;

import dagger.internal.Factory;

public final class VerifyPurchasesUseCase_Factory implements Factory<VerifyPurchasesUseCase> {
  private final Provider<PurchaseRepository> googleStoreRepositoryProvider;

  private final Provider<VerifySinglePurchaseUseCase> verifySinglePurchaseUseCaseProvider;

  public VerifyPurchasesUseCase_Factory(
      Provider<PurchaseRepository> googleStoreRepositoryProvider,
      Provider<VerifySinglePurchaseUseCase> verifySinglePurchaseUseCaseProvider) {
    this.googleStoreRepositoryProvider = googleStoreRepositoryProvider;
    this.verifySinglePurchaseUseCaseProvider = verifySinglePurchaseUseCaseProvider;
  }

  @Override
  public VerifyPurchasesUseCase get() {
    // Resolving the VerifySinglePurchaseUseCase provider here also supplies that use case's own
    // constructor arguments, so one call can build a chain of objects. The PurchaseRepository is
    // fetched before it.
    return newInstance(googleStoreRepositoryProvider.get(), verifySinglePurchaseUseCaseProvider.get());
  }

  public static VerifyPurchasesUseCase_Factory create(
      Provider<PurchaseRepository> googleStoreRepositoryProvider,
      Provider<VerifySinglePurchaseUseCase> verifySinglePurchaseUseCaseProvider) {
    return new VerifyPurchasesUseCase_Factory(googleStoreRepositoryProvider, verifySinglePurchaseUseCaseProvider);
  }

  public static VerifyPurchasesUseCase newInstance(PurchaseRepository googleStoreRepository,
      VerifySinglePurchaseUseCase verifySinglePurchaseUseCase) {
    return new VerifyPurchasesUseCase(googleStoreRepository, verifySinglePurchaseUseCase);
  }
}
