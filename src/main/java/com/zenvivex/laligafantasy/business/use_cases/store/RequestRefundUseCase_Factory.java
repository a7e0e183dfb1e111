/*
 * Supplies RequestRefundUseCase objects, each built from a StoreRepository taken from the stored
 * provider when get() is called. create wraps a provider into a new factory. newInstance builds
 * the use case directly from a repository that is already available, without going through any
 * provider.
 */
package com.zenvivex.laligafantasy.business.use_cases.store;

import javax.inject.Provider;

import app.fantasy.store.StoreRepository;

import dagger.internal.Factory;

public final class RequestRefundUseCase_Factory implements Factory<RequestRefundUseCase> {
  private final Provider<StoreRepository> fantasyStoreRepositoryProvider;

  public RequestRefundUseCase_Factory(Provider<StoreRepository> fantasyStoreRepositoryProvider) {
    this.fantasyStoreRepositoryProvider = fantasyStoreRepositoryProvider;
  }

  @Override
  public RequestRefundUseCase get() {
    return newInstance(fantasyStoreRepositoryProvider.get());
  }

  public static RequestRefundUseCase_Factory create(
      Provider<StoreRepository> fantasyStoreRepositoryProvider) {
    return new RequestRefundUseCase_Factory(fantasyStoreRepositoryProvider);
  }

  public static RequestRefundUseCase newInstance(StoreRepository fantasyStoreRepository) {
    return new RequestRefundUseCase(fantasyStoreRepository);
  }
}
