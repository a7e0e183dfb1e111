/*
 * Produces GetSubscriptionStoreProductsUseCase from a single provider of GetStoreProductsUseCase,
 * so obtaining one use case also obtains the other through that provider. The provider is read
 * only inside get(), not when the factory is built. newInstance lets callers pass in an existing
 * GetStoreProductsUseCase instead of going through the provider.
 */
package com.zenvivex.laligafantasy.business.use_cases.store;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GetSubscriptionStoreProductsUseCase_Factory implements Factory<GetSubscriptionStoreProductsUseCase> {
  private final Provider<GetStoreProductsUseCase> getStoreProductsUseCaseProvider;

  public GetSubscriptionStoreProductsUseCase_Factory(
      Provider<GetStoreProductsUseCase> getStoreProductsUseCaseProvider) {
    this.getStoreProductsUseCaseProvider = getStoreProductsUseCaseProvider;
  }

  @Override
  public GetSubscriptionStoreProductsUseCase get() {
    return newInstance(getStoreProductsUseCaseProvider.get());
  }

  public static GetSubscriptionStoreProductsUseCase_Factory create(
      Provider<GetStoreProductsUseCase> getStoreProductsUseCaseProvider) {
    return new GetSubscriptionStoreProductsUseCase_Factory(getStoreProductsUseCaseProvider);
  }

  public static GetSubscriptionStoreProductsUseCase newInstance(
      GetStoreProductsUseCase getStoreProductsUseCase) {
    return new GetSubscriptionStoreProductsUseCase(getStoreProductsUseCase);
  }
}
