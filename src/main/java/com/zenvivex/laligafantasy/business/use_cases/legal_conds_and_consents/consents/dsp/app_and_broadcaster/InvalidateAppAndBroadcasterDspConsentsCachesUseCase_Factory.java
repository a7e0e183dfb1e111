/*
 * Dagger factory that builds InvalidateAppAndBroadcasterDspConsentsCachesUseCase by combining the
 * app-only and broadcaster-only invalidation use cases. Each get asks both providers for an
 * instance and passes them to newInstance, app first and broadcaster second. The resulting object
 * is in turn a dependency of the get-fresh, get-not-accepted and send consent use cases in this
 * package, whose factories each hold a provider for it.
 */
package com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.consents.dsp.app_and_broadcaster;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvalidateAppAndBroadcasterDspConsentsCachesUseCase_Factory implements Factory<InvalidateAppAndBroadcasterDspConsentsCachesUseCase> {
    private final Provider<InvalidateAppDspConsentsCachesUseCase> invalidateAppDspConsentsCachesUseCaseProvider;
    private final Provider<InvalidateBroadcasterDspConsentsCachesUseCase> invalidateBroadcasterDspConsentsCachesUseCaseProvider;

    public InvalidateAppAndBroadcasterDspConsentsCachesUseCase_Factory(Provider<InvalidateAppDspConsentsCachesUseCase> provider, Provider<InvalidateBroadcasterDspConsentsCachesUseCase> provider2) {
        this.invalidateAppDspConsentsCachesUseCaseProvider = provider;
        this.invalidateBroadcasterDspConsentsCachesUseCaseProvider = provider2;
    }

    @Override
    public InvalidateAppAndBroadcasterDspConsentsCachesUseCase get() {
        // Both sub use cases are requested again on each call; whether the same objects come back
        // is up to their providers.
        return newInstance(this.invalidateAppDspConsentsCachesUseCaseProvider.get(), this.invalidateBroadcasterDspConsentsCachesUseCaseProvider.get());
    }

    public static InvalidateAppAndBroadcasterDspConsentsCachesUseCase_Factory create(Provider<InvalidateAppDspConsentsCachesUseCase> provider, Provider<InvalidateBroadcasterDspConsentsCachesUseCase> provider2) {
        return new InvalidateAppAndBroadcasterDspConsentsCachesUseCase_Factory(provider, provider2);
    }

    public static InvalidateAppAndBroadcasterDspConsentsCachesUseCase newInstance(InvalidateAppDspConsentsCachesUseCase invalidateAppDspConsentsCachesUseCase, InvalidateBroadcasterDspConsentsCachesUseCase invalidateBroadcasterDspConsentsCachesUseCase) {
        return new InvalidateAppAndBroadcasterDspConsentsCachesUseCase(invalidateAppDspConsentsCachesUseCase, invalidateBroadcasterDspConsentsCachesUseCase);
    }
}
