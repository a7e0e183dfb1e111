/*
 * Dagger factory for GetFreshNotAcceptedAppAndBroadcasterDspConsentsUseCase, with the same seven
 * dependencies, in the same order, as the factory for
 * GetFreshAppAndBroadcasterDspConsentsContentsAndStatusesUseCase in this package. Providers are
 * stored at construction or via create. get resolves one object from each and forwards them to
 * newInstance, which calls the constructor, so every get gives a distinct use case instance. A
 * change to the use case's constructor signature has to be carried into newInstance, create and
 * the constructor here alike.
 */
package com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.consents.dsp.app_and_broadcaster;

import fl.k_2;

import ho.f0_2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetFreshNotAcceptedAppAndBroadcasterDspConsentsUseCase_Factory implements Factory<GetFreshNotAcceptedAppAndBroadcasterDspConsentsUseCase> {
    /**
     * fl.k_2 is imported as k_2, while gl.k_2, jl.k_2 and kl.k_2 keep their package names, because
     * all four share one simple name.
     */
    private final Provider<k_2> dspConsentsContentsAppRepositoryProvider;
    private final Provider<gl.k_2> dspConsentsContentsBroadcasterRepositoryProvider;
    private final Provider<jl.k_2> dspConsentsStatusesAppRepositoryProvider;
    private final Provider<kl.k_2> dspConsentsStatusesBroadcasterRepositoryProvider;
    private final Provider<il.c_2> dspConsentsStatusesRepositoryProvider;
    private final Provider<InvalidateAppAndBroadcasterDspConsentsCachesUseCase> invalidateAppAndBroadcasterDspConsentsCachesUseCaseProvider;
    private final Provider<f0_2> userRepositoryProvider;

    /**
     * provider to provider7 map, in that order, onto the user, app contents, broadcaster contents,
     * app statuses, broadcaster statuses, il.c_2 and invalidation providers.
     */
    public GetFreshNotAcceptedAppAndBroadcasterDspConsentsUseCase_Factory(Provider<f0_2> provider, Provider<k_2> provider2, Provider<gl.k_2> provider3, Provider<jl.k_2> provider4, Provider<kl.k_2> provider5, Provider<il.c_2> provider6, Provider<InvalidateAppAndBroadcasterDspConsentsCachesUseCase> provider7) {
        this.userRepositoryProvider = provider;
        this.dspConsentsContentsAppRepositoryProvider = provider2;
        this.dspConsentsContentsBroadcasterRepositoryProvider = provider3;
        this.dspConsentsStatusesAppRepositoryProvider = provider4;
        this.dspConsentsStatusesBroadcasterRepositoryProvider = provider5;
        this.dspConsentsStatusesRepositoryProvider = provider6;
        this.invalidateAppAndBroadcasterDspConsentsCachesUseCaseProvider = provider7;
    }

    @Override
    public GetFreshNotAcceptedAppAndBroadcasterDspConsentsUseCase get() {
        // All seven providers are queried on every call, left to right in argument order, before
        // the constructor runs.
        return newInstance(this.userRepositoryProvider.get(), this.dspConsentsContentsAppRepositoryProvider.get(), this.dspConsentsContentsBroadcasterRepositoryProvider.get(), this.dspConsentsStatusesAppRepositoryProvider.get(), this.dspConsentsStatusesBroadcasterRepositoryProvider.get(), this.dspConsentsStatusesRepositoryProvider.get(), this.invalidateAppAndBroadcasterDspConsentsCachesUseCaseProvider.get());
    }

    public static GetFreshNotAcceptedAppAndBroadcasterDspConsentsUseCase_Factory create(Provider<f0_2> provider, Provider<k_2> provider2, Provider<gl.k_2> provider3, Provider<jl.k_2> provider4, Provider<kl.k_2> provider5, Provider<il.c_2> provider6, Provider<InvalidateAppAndBroadcasterDspConsentsCachesUseCase> provider7) {
        return new GetFreshNotAcceptedAppAndBroadcasterDspConsentsUseCase_Factory(provider, provider2, provider3, provider4, provider5, provider6, provider7);
    }

    public static GetFreshNotAcceptedAppAndBroadcasterDspConsentsUseCase newInstance(f0_2 userRepository, k_2 dspConsentsContentsAppRepository, gl.k_2 dspConsentsContentsBroadcasterRepository, jl.k_2 dspConsentsStatusesAppRepository, kl.k_2 dspConsentsStatusesBroadcasterRepository, il.c_2 dspConsentsStatusesRepository, InvalidateAppAndBroadcasterDspConsentsCachesUseCase invalidateAppAndBroadcasterDspConsentsCachesUseCase) {
        return new GetFreshNotAcceptedAppAndBroadcasterDspConsentsUseCase(userRepository, dspConsentsContentsAppRepository, dspConsentsContentsBroadcasterRepository, dspConsentsStatusesAppRepository, dspConsentsStatusesBroadcasterRepository, dspConsentsStatusesRepository, invalidateAppAndBroadcasterDspConsentsCachesUseCase);
    }
}
