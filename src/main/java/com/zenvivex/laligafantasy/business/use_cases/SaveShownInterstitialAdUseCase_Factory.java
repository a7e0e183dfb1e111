/*
 * Builds SaveShownInterstitialAdUseCase objects from an InterstitialAdRepository provider and a
 * UserRepository provider. get resolves both, repository first, and passes them to newInstance,
 * which calls the use case constructor; each call returns a new use case.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import app.user.repo.UserRepository;

import javax.inject.Provider;

import interstitial.InterstitialAdRepository;

import dagger.internal.Factory;

public final class SaveShownInterstitialAdUseCase_Factory
    implements Factory<SaveShownInterstitialAdUseCase> {
  private final Provider<InterstitialAdRepository> interstitialAdRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public SaveShownInterstitialAdUseCase_Factory(
      Provider<InterstitialAdRepository> interstitialAdRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.interstitialAdRepositoryProvider = interstitialAdRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static SaveShownInterstitialAdUseCase_Factory create(
      Provider<InterstitialAdRepository> interstitialAdRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new SaveShownInterstitialAdUseCase_Factory(interstitialAdRepositoryProvider, userRepositoryProvider);
  }

  /**
   * Takes the two dependencies directly in the same order as the constructor; their types differ,
   * so a swap does not compile.
   */
  public static SaveShownInterstitialAdUseCase newInstance(
      InterstitialAdRepository interstitialAdRepository, UserRepository userRepository) {
    return new SaveShownInterstitialAdUseCase(interstitialAdRepository, userRepository);
  }

  @Override
  public SaveShownInterstitialAdUseCase get() {
    // If the first provider throws, the second is never called and nothing is built.
    return newInstance(interstitialAdRepositoryProvider.get(), userRepositoryProvider.get());
  }
}
