/*
 * Produces GetUserPurchasedConsumablesUseCase objects whose only dependency is a StoreRepository.
 * The factory keeps the provider and asks it for a repository each time get() runs, never at
 * construction. create wraps a provider in a new factory, while newInstance builds the use case
 * straight from a repository the caller already holds.
 */
package com.zenvivex.laligafantasy.business.use_cases.store;

import javax.inject.Provider;

import app.fantasy.store.StoreRepository;

import dagger.internal.Factory;

public final class GetUserPurchasedConsumablesUseCase_Factory implements Factory<GetUserPurchasedConsumablesUseCase> {
  private final Provider<StoreRepository> fantasyStoreRepositoryProvider;

  public GetUserPurchasedConsumablesUseCase_Factory(
      Provider<StoreRepository> fantasyStoreRepositoryProvider) {
    this.fantasyStoreRepositoryProvider = fantasyStoreRepositoryProvider;
  }

  @Override
  public GetUserPurchasedConsumablesUseCase get() {
    return newInstance(fantasyStoreRepositoryProvider.get());
  }

  public static GetUserPurchasedConsumablesUseCase_Factory create(
      Provider<StoreRepository> fantasyStoreRepositoryProvider) {
    return new GetUserPurchasedConsumablesUseCase_Factory(fantasyStoreRepositoryProvider);
  }

  public static GetUserPurchasedConsumablesUseCase newInstance(
      StoreRepository fantasyStoreRepository) {
    return new GetUserPurchasedConsumablesUseCase(fantasyStoreRepository);
  }
}
