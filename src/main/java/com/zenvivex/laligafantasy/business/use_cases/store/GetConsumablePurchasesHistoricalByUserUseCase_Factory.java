/*
 * Builds GetConsumablePurchasesHistoricalByUserUseCase from a single StorePurchaseRepository
 * provider. get resolves the provider, and newInstance wraps the repository in a new use case, one
 * per call. The buy and consume use cases in this package are also given this repository type.
 */
package com.zenvivex.laligafantasy.business.use_cases.store;

import javax.inject.Provider;

import app.store.StorePurchaseRepository;

import dagger.internal.Factory;

public final class GetConsumablePurchasesHistoricalByUserUseCase_Factory implements Factory<GetConsumablePurchasesHistoricalByUserUseCase> {
  /**
   * Resolved on each get call and never in the constructor.
   */
  private final Provider<StorePurchaseRepository> fantasyStorePurchasesHistoricalRepositoryProvider;

  public GetConsumablePurchasesHistoricalByUserUseCase_Factory(
      Provider<StorePurchaseRepository> fantasyStorePurchasesHistoricalRepositoryProvider) {
    this.fantasyStorePurchasesHistoricalRepositoryProvider = fantasyStorePurchasesHistoricalRepositoryProvider;
  }

  @Override
  public GetConsumablePurchasesHistoricalByUserUseCase get() {
    // If the provider throws, the call stops here, before any use case is created.
    return newInstance(fantasyStorePurchasesHistoricalRepositoryProvider.get());
  }

  public static GetConsumablePurchasesHistoricalByUserUseCase_Factory create(
      Provider<StorePurchaseRepository> fantasyStorePurchasesHistoricalRepositoryProvider) {
    return new GetConsumablePurchasesHistoricalByUserUseCase_Factory(fantasyStorePurchasesHistoricalRepositoryProvider);
  }

  public static GetConsumablePurchasesHistoricalByUserUseCase newInstance(
      StorePurchaseRepository fantasyStorePurchasesHistoricalRepository) {
    return new GetConsumablePurchasesHistoricalByUserUseCase(fantasyStorePurchasesHistoricalRepository);
  }
}
