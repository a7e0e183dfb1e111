/*
 * Supplies UpdateIfNoAdsSubscriptionIsActiveUseCase to Dagger by combining a
 * SubscriptionRepository, GetStoreProductsUseCase and UserRepository. The constructor, which
 * create() wraps, stores the three providers. get() draws from them in declaration order and gives
 * the results to newInstance(), which calls the use case constructor. No instance is kept here, so
 * every get() call produces a new use case, while the objects it receives may be shared if their
 * providers are scoped.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import app.user.repo.UserRepository;

import com.zenvivex.laligafantasy.business.use_cases.store.GetStoreProductsUseCase;

import app.subscription.SubscriptionRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class UpdateIfNoAdsSubscriptionIsActiveUseCase_Factory implements Factory<UpdateIfNoAdsSubscriptionIsActiveUseCase> {
  /**
   * Typed as SubscriptionRepository; whatever this provider yields becomes the constructor's first
   * argument.
   */
  private final Provider<SubscriptionRepository> noAdsSubscriptionActivationStateRepositoryProvider;

  private final Provider<GetStoreProductsUseCase> getStoreProductsUseCaseProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public UpdateIfNoAdsSubscriptionIsActiveUseCase_Factory(
      Provider<SubscriptionRepository> noAdsSubscriptionActivationStateRepositoryProvider,
      Provider<GetStoreProductsUseCase> getStoreProductsUseCaseProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.noAdsSubscriptionActivationStateRepositoryProvider = noAdsSubscriptionActivationStateRepositoryProvider;
    this.getStoreProductsUseCaseProvider = getStoreProductsUseCaseProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static UpdateIfNoAdsSubscriptionIsActiveUseCase_Factory create(
      Provider<SubscriptionRepository> noAdsSubscriptionActivationStateRepositoryProvider,
      Provider<GetStoreProductsUseCase> getStoreProductsUseCaseProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new UpdateIfNoAdsSubscriptionIsActiveUseCase_Factory(noAdsSubscriptionActivationStateRepositoryProvider, getStoreProductsUseCaseProvider, userRepositoryProvider);
  }

  /**
   * Builds the use case from resolved dependencies and skips the providers. The parameter order is
   * subscription repository, store-products use case, then user repository.
   */
  public static UpdateIfNoAdsSubscriptionIsActiveUseCase newInstance(
      SubscriptionRepository noAdsSubscriptionActivationStateRepository,
      GetStoreProductsUseCase getStoreProductsUseCase, UserRepository userRepository) {
    return new UpdateIfNoAdsSubscriptionIsActiveUseCase(noAdsSubscriptionActivationStateRepository, getStoreProductsUseCase, userRepository);
  }

  @Override
  public UpdateIfNoAdsSubscriptionIsActiveUseCase get() {
    return newInstance(noAdsSubscriptionActivationStateRepositoryProvider.get(), getStoreProductsUseCaseProvider.get(), userRepositoryProvider.get());
  }
}
