/*
 * Builds BuyProductUseCase from a billing PurchaseRepository and a StorePurchaseRepository, both
 * reached lazily through providers. get resolves the purchase repository first and the store
 * purchase repository second, in newInstance's parameter order, and newInstance calls the
 * constructor, so each get gives a new use case. The consume-purchase factories in this package
 * also use these two repository types.
 */
package com.zenvivex.laligafantasy.business.use_cases.store;

import javax.inject.Provider;

import app.store.StorePurchaseRepository;

import store.billing.PurchaseRepository;

import dagger.internal.Factory;

public final class BuyProductUseCase_Factory implements Factory<BuyProductUseCase> {
  /**
   * Its type is store.billing.PurchaseRepository; go by the type, not the field name, when
   * changing how it is wired.
   */
  private final Provider<PurchaseRepository> googleStoreRepositoryProvider;

  /**
   * Its type is app.store.StorePurchaseRepository, a different type from the billing
   * PurchaseRepository above despite the similar names.
   */
  private final Provider<StorePurchaseRepository> fantasyStorePurchasesHistoricalRepositoryProvider;

  public BuyProductUseCase_Factory(Provider<PurchaseRepository> googleStoreRepositoryProvider,
      Provider<StorePurchaseRepository> fantasyStorePurchasesHistoricalRepositoryProvider) {
    this.googleStoreRepositoryProvider = googleStoreRepositoryProvider;
    this.fantasyStorePurchasesHistoricalRepositoryProvider = fantasyStorePurchasesHistoricalRepositoryProvider;
  }

  @Override
  public BuyProductUseCase get() {
    return newInstance(googleStoreRepositoryProvider.get(), fantasyStorePurchasesHistoricalRepositoryProvider.get());
  }

  public static BuyProductUseCase_Factory create(Provider<PurchaseRepository> googleStoreRepositoryProvider,
      Provider<StorePurchaseRepository> fantasyStorePurchasesHistoricalRepositoryProvider) {
    return new BuyProductUseCase_Factory(googleStoreRepositoryProvider, fantasyStorePurchasesHistoricalRepositoryProvider);
  }

  public static BuyProductUseCase newInstance(PurchaseRepository googleStoreRepository,
      StorePurchaseRepository fantasyStorePurchasesHistoricalRepository) {
    return new BuyProductUseCase(googleStoreRepository, fantasyStorePurchasesHistoricalRepository);
  }
}
