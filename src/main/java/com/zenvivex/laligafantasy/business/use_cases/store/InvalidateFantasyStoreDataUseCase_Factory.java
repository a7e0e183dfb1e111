/*
 * Builds InvalidateFantasyStoreDataUseCase, which needs both a StoreRepository and a
 * StorePurchaseRepository. Both providers are kept as final fields and queried only when get()
 * runs, and each call yields a new use case built through newInstance. create is the static way to
 * wrap the providers, and newInstance is the way to build from objects already in hand.
 */
package com.zenvivex.laligafantasy.business.use_cases.store;

import javax.inject.Provider;

import app.fantasy.store.StoreRepository;

import app.store.StorePurchaseRepository;

import dagger.internal.Factory;

public final class InvalidateFantasyStoreDataUseCase_Factory implements Factory<InvalidateFantasyStoreDataUseCase> {
  private final Provider<StoreRepository> fantasyStoreRepositoryProvider;

  private final Provider<StorePurchaseRepository> purchasesHistoricalRepositoryProvider;

  public InvalidateFantasyStoreDataUseCase_Factory(
      Provider<StoreRepository> fantasyStoreRepositoryProvider,
      Provider<StorePurchaseRepository> purchasesHistoricalRepositoryProvider) {
    this.fantasyStoreRepositoryProvider = fantasyStoreRepositoryProvider;
    this.purchasesHistoricalRepositoryProvider = purchasesHistoricalRepositoryProvider;
  }

  @Override
  public InvalidateFantasyStoreDataUseCase get() {
    // Argument positions follow the use case constructor: the StoreRepository first, then the
    // StorePurchaseRepository. Each is taken from its provider at this moment rather than when the
    // factory was made.
    return newInstance(fantasyStoreRepositoryProvider.get(), purchasesHistoricalRepositoryProvider.get());
  }

  public static InvalidateFantasyStoreDataUseCase_Factory create(
      Provider<StoreRepository> fantasyStoreRepositoryProvider,
      Provider<StorePurchaseRepository> purchasesHistoricalRepositoryProvider) {
    return new InvalidateFantasyStoreDataUseCase_Factory(fantasyStoreRepositoryProvider, purchasesHistoricalRepositoryProvider);
  }

  public static InvalidateFantasyStoreDataUseCase newInstance(
      StoreRepository fantasyStoreRepository,
      StorePurchaseRepository purchasesHistoricalRepository) {
    return new InvalidateFantasyStoreDataUseCase(fantasyStoreRepository, purchasesHistoricalRepository);
  }
}
