/*
 * Builds ConsumePurchasesUseCase from a StoreRepository, a StorePurchaseRepository and a
 * ConsumeSinglePurchaseUseCase. The last is a use case, not a repository, so building this object
 * also needs a ready single-purchase use case. get resolves the three providers in field order,
 * and newInstance passes them to the constructor, producing a fresh object per call.
 */
package com.zenvivex.laligafantasy.business.use_cases.store;

import javax.inject.Provider;

import app.fantasy.store.StoreRepository;

import app.store.StorePurchaseRepository;

import dagger.internal.Factory;

public final class ConsumePurchasesUseCase_Factory implements Factory<ConsumePurchasesUseCase> {
  private final Provider<StoreRepository> fantasyStoreRepositoryProvider;

  private final Provider<StorePurchaseRepository> fantasyStorePurchasesHistoricalRepositoryProvider;

  /**
   * The single-purchase use case is injected whole, so it is obtained inside this factory's get,
   * before the batch use case exists.
   */
  private final Provider<ConsumeSinglePurchaseUseCase> consumeSinglePurchaseUseCaseProvider;

  public ConsumePurchasesUseCase_Factory(Provider<StoreRepository> fantasyStoreRepositoryProvider,
      Provider<StorePurchaseRepository> fantasyStorePurchasesHistoricalRepositoryProvider,
      Provider<ConsumeSinglePurchaseUseCase> consumeSinglePurchaseUseCaseProvider) {
    this.fantasyStoreRepositoryProvider = fantasyStoreRepositoryProvider;
    this.fantasyStorePurchasesHistoricalRepositoryProvider = fantasyStorePurchasesHistoricalRepositoryProvider;
    this.consumeSinglePurchaseUseCaseProvider = consumeSinglePurchaseUseCaseProvider;
  }

  @Override
  public ConsumePurchasesUseCase get() {
    // Arguments are evaluated left to right: the store repository is resolved first and the
    // single-purchase use case last. An exception from any provider stops the call before the
    // constructor runs.
    return newInstance(fantasyStoreRepositoryProvider.get(), fantasyStorePurchasesHistoricalRepositoryProvider.get(), consumeSinglePurchaseUseCaseProvider.get());
  }

  public static ConsumePurchasesUseCase_Factory create(Provider<StoreRepository> fantasyStoreRepositoryProvider,
      Provider<StorePurchaseRepository> fantasyStorePurchasesHistoricalRepositoryProvider,
      Provider<ConsumeSinglePurchaseUseCase> consumeSinglePurchaseUseCaseProvider) {
    return new ConsumePurchasesUseCase_Factory(fantasyStoreRepositoryProvider, fantasyStorePurchasesHistoricalRepositoryProvider, consumeSinglePurchaseUseCaseProvider);
  }

  public static ConsumePurchasesUseCase newInstance(StoreRepository fantasyStoreRepository,
      StorePurchaseRepository fantasyStorePurchasesHistoricalRepository,
      ConsumeSinglePurchaseUseCase consumeSinglePurchaseUseCase) {
    return new ConsumePurchasesUseCase(fantasyStoreRepository, fantasyStorePurchasesHistoricalRepository, consumeSinglePurchaseUseCase);
  }
}
