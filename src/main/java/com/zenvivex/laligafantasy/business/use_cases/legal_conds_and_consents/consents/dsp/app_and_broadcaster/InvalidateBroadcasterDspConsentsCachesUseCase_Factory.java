/*
 * Dagger factory for InvalidateBroadcasterDspConsentsCachesUseCase, the broadcaster counterpart of
 * the app invalidation use case, taking the broadcaster contents repository (gl.k_2) and the
 * broadcaster statuses repository (kl.k_2). Neither type is imported, so both are written with
 * their package names. Each get asks both providers and builds a new use case through newInstance.
 */
package com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.consents.dsp.app_and_broadcaster;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvalidateBroadcasterDspConsentsCachesUseCase_Factory implements Factory<InvalidateBroadcasterDspConsentsCachesUseCase> {
    private final Provider<gl.k_2> dspConsentsContentsBroadcasterRepositoryProvider;
    private final Provider<kl.k_2> dspConsentsStatusesBroadcasterRepositoryProvider;

    public InvalidateBroadcasterDspConsentsCachesUseCase_Factory(Provider<gl.k_2> provider, Provider<kl.k_2> provider2) {
        this.dspConsentsContentsBroadcasterRepositoryProvider = provider;
        this.dspConsentsStatusesBroadcasterRepositoryProvider = provider2;
    }

    @Override
    public InvalidateBroadcasterDspConsentsCachesUseCase get() {
        // Contents is passed before statuses, as in the app-side factory, so the two factories
        // stay symmetric.
        return newInstance(this.dspConsentsContentsBroadcasterRepositoryProvider.get(), this.dspConsentsStatusesBroadcasterRepositoryProvider.get());
    }

    public static InvalidateBroadcasterDspConsentsCachesUseCase_Factory create(Provider<gl.k_2> provider, Provider<kl.k_2> provider2) {
        return new InvalidateBroadcasterDspConsentsCachesUseCase_Factory(provider, provider2);
    }

    public static InvalidateBroadcasterDspConsentsCachesUseCase newInstance(gl.k_2 dspConsentsContentsBroadcasterRepository, kl.k_2 dspConsentsStatusesBroadcasterRepository) {
        return new InvalidateBroadcasterDspConsentsCachesUseCase(dspConsentsContentsBroadcasterRepository, dspConsentsStatusesBroadcasterRepository);
    }
}
