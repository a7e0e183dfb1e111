/*
 * Builds VerifySinglePurchaseUseCase from three dependencies: a StoreRepository, a
 * GetStoreProductsUseCase and a StorePurchaseRepository. The constructor stores one provider per
 * dependency, and none is read until get(). get() resolves them in declaration order and forwards
 * them to newInstance, which callers can also use directly when they already hold the three
 * objects. create is the static alternative to the constructor for wrapping providers.
 */
package com.zenvivex.laligafantasy.business.use_cases.store;

import javax.inject.Provider;

import app.fantasy.store.StoreRepository;

import app.store.StorePurchaseRepository;

import dagger.internal.Factory;

public final class VerifySinglePurchaseUseCase_Factory implements Factory<VerifySinglePurchaseUseCase> {
  private final Provider<StoreRepository> fantasyStoreRepositoryProvider;

  private final Provider<GetStoreProductsUseCase> getStoreProductsUseCaseProvider;

  private final Provider<StorePurchaseRepository> fantasyStorePurchasesHistoricalRepositoryProvider;

  public VerifySinglePurchaseUseCase_Factory(Provider<StoreRepository> fantasyStoreRepositoryProvider,
      Provider<GetStoreProductsUseCase> getStoreProductsUseCaseProvider,
      Provider<StorePurchaseRepository> fantasyStorePurchasesHistoricalRepositoryProvider) {
    this.fantasyStoreRepositoryProvider = fantasyStoreRepositoryProvider;
    this.getStoreProductsUseCaseProvider = getStoreProductsUseCaseProvider;
    this.fantasyStorePurchasesHistoricalRepositoryProvider = fantasyStorePurchasesHistoricalRepositoryProvider;
  }

  @Override
  public VerifySinglePurchaseUseCase get() {
    // Getting the GetStoreProductsUseCase here also brings in that use case's own dependencies
    // through its provider. The StoreRepository is fetched before it and the
    // StorePurchaseRepository after it, and each call produces a new use case.
    return newInstance(fantasyStoreRepositoryProvider.get(), getStoreProductsUseCaseProvider.get(), fantasyStorePurchasesHistoricalRepositoryProvider.get());
  }

  public static VerifySinglePurchaseUseCase_Factory create(
      Provider<StoreRepository> fantasyStoreRepositoryProvider,
      Provider<GetStoreProductsUseCase> getStoreProductsUseCaseProvider,
      Provider<StorePurchaseRepository> fantasyStorePurchasesHistoricalRepositoryProvider) {
    return new VerifySinglePurchaseUseCase_Factory(fantasyStoreRepositoryProvider, getStoreProductsUseCaseProvider, fantasyStorePurchasesHistoricalRepositoryProvider);
  }

  public static VerifySinglePurchaseUseCase newInstance(StoreRepository fantasyStoreRepository,
      GetStoreProductsUseCase getStoreProductsUseCase,
      StorePurchaseRepository fantasyStorePurchasesHistoricalRepository) {
    return new VerifySinglePurchaseUseCase(fantasyStoreRepository, getStoreProductsUseCase, fantasyStorePurchasesHistoricalRepository);
  }
}
