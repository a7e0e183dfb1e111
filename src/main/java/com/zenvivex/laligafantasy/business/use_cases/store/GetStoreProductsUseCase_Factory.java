/*
 * Supplies GetStoreProductsUseCase objects by pairing a PurchaseRepository provider with a
 * StoreRepository provider. get() resolves both providers at call time, in that order, and hands
 * the results to newInstance. newInstance can also be called directly when the two repositories
 * are already built, and create only wraps the providers in a new factory.
 */
package com.zenvivex.laligafantasy.business.use_cases.store;

import javax.inject.Provider;

import app.fantasy.store.StoreRepository;

import store.billing.PurchaseRepository;

import dagger.internal.Factory;

public final class GetStoreProductsUseCase_Factory implements Factory<GetStoreProductsUseCase> {
  private final Provider<PurchaseRepository> googleStoreRepositoryProvider;

  private final Provider<StoreRepository> fantasyStoreRepositoryProvider;

  public GetStoreProductsUseCase_Factory(
      Provider<PurchaseRepository> googleStoreRepositoryProvider,
      Provider<StoreRepository> fantasyStoreRepositoryProvider) {
    this.googleStoreRepositoryProvider = googleStoreRepositoryProvider;
    this.fantasyStoreRepositoryProvider = fantasyStoreRepositoryProvider;
  }

  @Override
  public GetStoreProductsUseCase get() {
    // A new use case is constructed on every call. Whether the repositories themselves are shared
    // depends on how their providers are bound, which this factory does not decide.
    return newInstance(googleStoreRepositoryProvider.get(), fantasyStoreRepositoryProvider.get());
  }

  public static GetStoreProductsUseCase_Factory create(
      Provider<PurchaseRepository> googleStoreRepositoryProvider,
      Provider<StoreRepository> fantasyStoreRepositoryProvider) {
    return new GetStoreProductsUseCase_Factory(googleStoreRepositoryProvider, fantasyStoreRepositoryProvider);
  }

  public static GetStoreProductsUseCase newInstance(PurchaseRepository googleStoreRepository,
      StoreRepository fantasyStoreRepository) {
    return new GetStoreProductsUseCase(googleStoreRepository, fantasyStoreRepository);
  }
}
