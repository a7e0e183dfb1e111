/*
 * Dagger Factory that builds InvalidateAppAndBroadcasterConsentsCachesUseCase from two providers,
 * one for the app invalidation use case and one for the broadcaster one. get takes a value from
 * each provider and constructs a new use case on every call, so any sharing comes from the
 * providers' bindings.
 */
package com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.consents.app_and_broadcaster;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvalidateAppAndBroadcasterConsentsCachesUseCase_Factory
    implements Factory<InvalidateAppAndBroadcasterConsentsCachesUseCase> {
  private final Provider<InvalidateAppConsentsCachesUseCase> invalidateAppConsentsCachesUseCaseProvider;

  private final Provider<InvalidateBroadcasterConsentsCachesUseCase> invalidateBroadcasterConsentsCachesUseCaseProvider;

  /**
   * Stores the providers without calling them; resolution waits until get().
   */
  public InvalidateAppAndBroadcasterConsentsCachesUseCase_Factory(
      Provider<InvalidateAppConsentsCachesUseCase> invalidateAppConsentsCachesUseCaseProvider,
      Provider<InvalidateBroadcasterConsentsCachesUseCase>
          invalidateBroadcasterConsentsCachesUseCaseProvider) {
    this.invalidateAppConsentsCachesUseCaseProvider = invalidateAppConsentsCachesUseCaseProvider;
    this.invalidateBroadcasterConsentsCachesUseCaseProvider = invalidateBroadcasterConsentsCachesUseCaseProvider;
  }

  /**
   * Static equivalent of the constructor, with the app provider first and the broadcaster provider
   * second.
   */
  public static InvalidateAppAndBroadcasterConsentsCachesUseCase_Factory create(
      Provider<InvalidateAppConsentsCachesUseCase> invalidateAppConsentsCachesUseCaseProvider,
      Provider<InvalidateBroadcasterConsentsCachesUseCase>
          invalidateBroadcasterConsentsCachesUseCaseProvider) {
    return new InvalidateAppAndBroadcasterConsentsCachesUseCase_Factory(
        invalidateAppConsentsCachesUseCaseProvider,
        invalidateBroadcasterConsentsCachesUseCaseProvider);
  }

  /**
   * Constructs directly from ready use cases and skips the providers. The two parameter types
   * differ, so swapping them fails to compile.
   */
  public static InvalidateAppAndBroadcasterConsentsCachesUseCase newInstance(
      InvalidateAppConsentsCachesUseCase invalidateAppConsentsCachesUseCase,
      InvalidateBroadcasterConsentsCachesUseCase invalidateBroadcasterConsentsCachesUseCase) {
    return new InvalidateAppAndBroadcasterConsentsCachesUseCase(invalidateAppConsentsCachesUseCase, invalidateBroadcasterConsentsCachesUseCase);
  }

  /**
   * Resolves the app provider and then the broadcaster provider, each once per call, and returns a
   * new instance every time.
   */
  @Override
  public InvalidateAppAndBroadcasterConsentsCachesUseCase get() {
    return newInstance(
        invalidateAppConsentsCachesUseCaseProvider.get(),
        invalidateBroadcasterConsentsCachesUseCaseProvider.get());
  }
}
