/*
 * Dagger factory for SendAppAndBroadcasterDspConsentsStatusesUseCase, which needs the same seven
 * collaborators as the get-fresh consent use cases: the il.c_2 statuses repository, the user
 * repository, the app and broadcaster contents and statuses repositories, and
 * InvalidateAppAndBroadcasterDspConsentsCachesUseCase. Providers are held from construction, and
 * each get resolves all seven and builds a new use case via newInstance. Unlike those other
 * factories, this one puts the il.c_2 repository first and the user repository second.
 */
package com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.consents.dsp.app_and_broadcaster;

import fl.k_2;

import ho.f0_2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendAppAndBroadcasterDspConsentsStatusesUseCase_Factory implements Factory<SendAppAndBroadcasterDspConsentsStatusesUseCase> {
    private final Provider<k_2> dspConsentsContentsAppRepositoryProvider;
    private final Provider<gl.k_2> dspConsentsContentsBroadcasterRepositoryProvider;
    private final Provider<jl.k_2> dspConsentsStatusesAppRepositoryProvider;
    private final Provider<kl.k_2> dspConsentsStatusesBroadcasterRepositoryProvider;
    private final Provider<il.c_2> dspConsentsStatusesRepositoryProvider;
    private final Provider<InvalidateAppAndBroadcasterDspConsentsCachesUseCase> invalidateAppAndBroadcasterDspConsentsCachesUseCaseProvider;
    private final Provider<f0_2> userRepositoryProvider;

    /**
     * Positional mapping: provider is the il.c_2 repository, provider2 the user repository,
     * provider3 to provider6 the fl, gl, jl and kl repositories, and provider7 the invalidation
     * use case. Arguments written in the get-fresh factories' order would not compile here,
     * because the first two parameter types differ.
     */
    public SendAppAndBroadcasterDspConsentsStatusesUseCase_Factory(Provider<il.c_2> provider, Provider<f0_2> provider2, Provider<k_2> provider3, Provider<gl.k_2> provider4, Provider<jl.k_2> provider5, Provider<kl.k_2> provider6, Provider<InvalidateAppAndBroadcasterDspConsentsCachesUseCase> provider7) {
        this.dspConsentsStatusesRepositoryProvider = provider;
        this.userRepositoryProvider = provider2;
        this.dspConsentsContentsAppRepositoryProvider = provider3;
        this.dspConsentsContentsBroadcasterRepositoryProvider = provider4;
        this.dspConsentsStatusesAppRepositoryProvider = provider5;
        this.dspConsentsStatusesBroadcasterRepositoryProvider = provider6;
        this.invalidateAppAndBroadcasterDspConsentsCachesUseCaseProvider = provider7;
    }

    @Override
    public SendAppAndBroadcasterDspConsentsStatusesUseCase get() {
        // Providers are read left to right in this same order, one call each, every time get runs.
        return newInstance(this.dspConsentsStatusesRepositoryProvider.get(), this.userRepositoryProvider.get(), this.dspConsentsContentsAppRepositoryProvider.get(), this.dspConsentsContentsBroadcasterRepositoryProvider.get(), this.dspConsentsStatusesAppRepositoryProvider.get(), this.dspConsentsStatusesBroadcasterRepositoryProvider.get(), this.invalidateAppAndBroadcasterDspConsentsCachesUseCaseProvider.get());
    }

    public static SendAppAndBroadcasterDspConsentsStatusesUseCase_Factory create(Provider<il.c_2> provider, Provider<f0_2> provider2, Provider<k_2> provider3, Provider<gl.k_2> provider4, Provider<jl.k_2> provider5, Provider<kl.k_2> provider6, Provider<InvalidateAppAndBroadcasterDspConsentsCachesUseCase> provider7) {
        return new SendAppAndBroadcasterDspConsentsStatusesUseCase_Factory(provider, provider2, provider3, provider4, provider5, provider6, provider7);
    }

    /**
     * Static entry point that skips the providers entirely, for callers that already hold the
     * seven objects.
     */
    public static SendAppAndBroadcasterDspConsentsStatusesUseCase newInstance(il.c_2 dspConsentsStatusesRepository, f0_2 userRepository, k_2 dspConsentsContentsAppRepository, gl.k_2 dspConsentsContentsBroadcasterRepository, jl.k_2 dspConsentsStatusesAppRepository, kl.k_2 dspConsentsStatusesBroadcasterRepository, InvalidateAppAndBroadcasterDspConsentsCachesUseCase invalidateAppAndBroadcasterDspConsentsCachesUseCase) {
        return new SendAppAndBroadcasterDspConsentsStatusesUseCase(dspConsentsStatusesRepository, userRepository, dspConsentsContentsAppRepository, dspConsentsContentsBroadcasterRepository, dspConsentsStatusesAppRepository, dspConsentsStatusesBroadcasterRepository, invalidateAppAndBroadcasterDspConsentsCachesUseCase);
    }
}
