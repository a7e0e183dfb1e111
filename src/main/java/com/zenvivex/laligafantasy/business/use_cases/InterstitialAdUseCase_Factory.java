/*
 * Dagger factory for InterstitialAdUseCase. It keeps the repository provider passed to create or
 * the constructor, and each get() resolves that provider and passes the repository to newInstance,
 * which calls the use case constructor.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import app.core.shared.data.repository.interstitialad.InterstitialAdRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InterstitialAdUseCase_Factory implements Factory<InterstitialAdUseCase> {
  private final Provider<InterstitialAdRepository> interstitialAdRepositoryProvider;

  public InterstitialAdUseCase_Factory(
      Provider<InterstitialAdRepository> interstitialAdRepositoryProvider) {
    this.interstitialAdRepositoryProvider = interstitialAdRepositoryProvider;
  }

  @Override
  public InterstitialAdUseCase get() {
    // A new use case object is built on every call, using whatever repository the provider returns
    // at that moment.
    return newInstance(interstitialAdRepositoryProvider.get());
  }

  public static InterstitialAdUseCase_Factory create(
      Provider<InterstitialAdRepository> interstitialAdRepositoryProvider) {
    return new InterstitialAdUseCase_Factory(interstitialAdRepositoryProvider);
  }

  public static InterstitialAdUseCase newInstance(
      InterstitialAdRepository interstitialAdRepository) {
    return new InterstitialAdUseCase(interstitialAdRepository);
  }
}
