/*
 * Builds ConsumeSinglePurchaseUseCase from three repositories: a billing PurchaseRepository, a
 * StoreRepository and a StorePurchaseRepository. It takes the two repositories that
 * BuyProductUseCase_Factory uses and adds the store repository. get resolves the providers in that
 * order and newInstance passes them to the constructor, giving a new object per call.
 * ConsumePurchasesUseCase_Factory takes a provider of this type.
 */
package com.zenvivex.laligafantasy.business.use_cases.store;

import javax.inject.Provider;

import app.fantasy.store.StoreRepository;

import app.store.StorePurchaseRepository;

import store.billing.PurchaseRepository;

import dagger.internal.Factory;

public final class ConsumeSinglePurchaseUseCase_Factory implements Factory<ConsumeSinglePurchaseUseCase> {
  private final Provider<PurchaseRepository> googleStoreRepositoryProvider;

  private final Provider<StoreRepository> fantasyStoreRepositoryProvider;

  private final Provider<StorePurchaseRepository> fantasyStorePurchasesHistoricalRepositoryProvider;

  public ConsumeSinglePurchaseUseCase_Factory(Provider<PurchaseRepository> googleStoreRepositoryProvider,
      Provider<StoreRepository> fantasyStoreRepositoryProvider,
      Provider<StorePurchaseRepository> fantasyStorePurchasesHistoricalRepositoryProvider) {
    this.googleStoreRepositoryProvider = googleStoreRepositoryProvider;
    this.fantasyStoreRepositoryProvider = fantasyStoreRepositoryProvider;
    this.fantasyStorePurchasesHistoricalRepositoryProvider = fantasyStorePurchasesHistoricalRepositoryProvider;
  }

  @Override
  public ConsumeSinglePurchaseUseCase get() {
    // If any provider's get throws, the providers after it are not asked and no use case is built.
    return newInstance(googleStoreRepositoryProvider.get(), fantasyStoreRepositoryProvider.get(), fantasyStorePurchasesHistoricalRepositoryProvider.get());
  }

  public static ConsumeSinglePurchaseUseCase_Factory create(
      Provider<PurchaseRepository> googleStoreRepositoryProvider,
      Provider<StoreRepository> fantasyStoreRepositoryProvider,
      Provider<StorePurchaseRepository> fantasyStorePurchasesHistoricalRepositoryProvider) {
    return new ConsumeSinglePurchaseUseCase_Factory(googleStoreRepositoryProvider, fantasyStoreRepositoryProvider, fantasyStorePurchasesHistoricalRepositoryProvider);
  }

  /**
   * The order is billing, store, then purchase history. All three types differ, so a mis-ordered
   * call fails to compile instead of wiring the wrong repository.
   */
  public static ConsumeSinglePurchaseUseCase newInstance(PurchaseRepository googleStoreRepository,
      StoreRepository fantasyStoreRepository,
      StorePurchaseRepository fantasyStorePurchasesHistoricalRepository) {
    return new ConsumeSinglePurchaseUseCase(googleStoreRepository, fantasyStoreRepository, fantasyStorePurchasesHistoricalRepository);
  }
}
