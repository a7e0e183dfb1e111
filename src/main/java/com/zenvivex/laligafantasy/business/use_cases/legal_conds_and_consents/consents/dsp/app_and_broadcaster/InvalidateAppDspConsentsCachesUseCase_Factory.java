/*
 * Dagger factory for InvalidateAppDspConsentsCachesUseCase, which takes the app contents
 * repository (fl.k_2) and the app statuses repository (jl.k_2). Each get resolves both providers
 * and passes them to newInstance, contents first.
 */
package com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.consents.dsp.app_and_broadcaster;

import fl.k_2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvalidateAppDspConsentsCachesUseCase_Factory implements Factory<InvalidateAppDspConsentsCachesUseCase> {
    /**
     * Only the app pair is needed here. The broadcaster pair goes to
     * InvalidateBroadcasterDspConsentsCachesUseCase, and the two use cases are combined by
     * InvalidateAppAndBroadcasterDspConsentsCachesUseCase.
     */
    private final Provider<k_2> dspConsentsContentsAppRepositoryProvider;
    private final Provider<jl.k_2> dspConsentsStatusesAppRepositoryProvider;

    public InvalidateAppDspConsentsCachesUseCase_Factory(Provider<k_2> provider, Provider<jl.k_2> provider2) {
        this.dspConsentsContentsAppRepositoryProvider = provider;
        this.dspConsentsStatusesAppRepositoryProvider = provider2;
    }

    @Override
    public InvalidateAppDspConsentsCachesUseCase get() {
        // The contents repository is passed before the statuses repository, matching the
        // constructor.
        return newInstance(this.dspConsentsContentsAppRepositoryProvider.get(), this.dspConsentsStatusesAppRepositoryProvider.get());
    }

    public static InvalidateAppDspConsentsCachesUseCase_Factory create(Provider<k_2> provider, Provider<jl.k_2> provider2) {
        return new InvalidateAppDspConsentsCachesUseCase_Factory(provider, provider2);
    }

    public static InvalidateAppDspConsentsCachesUseCase newInstance(k_2 dspConsentsContentsAppRepository, jl.k_2 dspConsentsStatusesAppRepository) {
        return new InvalidateAppDspConsentsCachesUseCase(dspConsentsContentsAppRepository, dspConsentsStatusesAppRepository);
    }
}
