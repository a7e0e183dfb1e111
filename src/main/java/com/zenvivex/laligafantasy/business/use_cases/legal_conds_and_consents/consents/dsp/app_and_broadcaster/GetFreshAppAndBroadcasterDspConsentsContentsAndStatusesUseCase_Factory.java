/*
 * Dagger factory for GetFreshAppAndBroadcasterDspConsentsContentsAndStatusesUseCase, which needs
 * seven collaborators: the user repository, the app and broadcaster contents repositories, the app
 * and broadcaster statuses repositories, the il.c_2 statuses repository and
 * InvalidateAppAndBroadcasterDspConsentsCachesUseCase. The providers are fixed when the factory is
 * built. Each get call pulls one object from each provider and passes them to newInstance.
 * InvalidateAppAndBroadcasterDspConsentsCachesUseCase is itself built from the app and broadcaster
 * repository types, so those types reach this use case twice, directly and through that use case.
 */
package com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.consents.dsp.app_and_broadcaster;

import fl.k_2;

import ho.f0_2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetFreshAppAndBroadcasterDspConsentsContentsAndStatusesUseCase_Factory implements Factory<GetFreshAppAndBroadcasterDspConsentsContentsAndStatusesUseCase> {
    /**
     * Four repository types share the simple name k_2 but live in different packages (fl, gl, jl,
     * kl), so only the package qualifier tells these fields apart. fl is imported, and the other
     * three are written out in full.
     */
    private final Provider<k_2> dspConsentsContentsAppRepositoryProvider;
    private final Provider<gl.k_2> dspConsentsContentsBroadcasterRepositoryProvider;
    private final Provider<jl.k_2> dspConsentsStatusesAppRepositoryProvider;
    private final Provider<kl.k_2> dspConsentsStatusesBroadcasterRepositoryProvider;
    private final Provider<il.c_2> dspConsentsStatusesRepositoryProvider;
    private final Provider<InvalidateAppAndBroadcasterDspConsentsCachesUseCase> invalidateAppAndBroadcasterDspConsentsCachesUseCaseProvider;
    private final Provider<f0_2> userRepositoryProvider;

    /**
     * Argument order is user repository first, then app contents, broadcaster contents, app
     * statuses, broadcaster statuses, the il.c_2 repository and the invalidation use case. This
     * differs from the field declaration order but matches create and newInstance.
     */
    public GetFreshAppAndBroadcasterDspConsentsContentsAndStatusesUseCase_Factory(Provider<f0_2> provider, Provider<k_2> provider2, Provider<gl.k_2> provider3, Provider<jl.k_2> provider4, Provider<kl.k_2> provider5, Provider<il.c_2> provider6, Provider<InvalidateAppAndBroadcasterDspConsentsCachesUseCase> provider7) {
        this.userRepositoryProvider = provider;
        this.dspConsentsContentsAppRepositoryProvider = provider2;
        this.dspConsentsContentsBroadcasterRepositoryProvider = provider3;
        this.dspConsentsStatusesAppRepositoryProvider = provider4;
        this.dspConsentsStatusesBroadcasterRepositoryProvider = provider5;
        this.dspConsentsStatusesRepositoryProvider = provider6;
        this.invalidateAppAndBroadcasterDspConsentsCachesUseCaseProvider = provider7;
    }

    @Override
    public GetFreshAppAndBroadcasterDspConsentsContentsAndStatusesUseCase get() {
        // Each call yields a new use case; whether its repositories are shared with other objects
        // depends on how their providers are scoped.
        return newInstance(this.userRepositoryProvider.get(), this.dspConsentsContentsAppRepositoryProvider.get(), this.dspConsentsContentsBroadcasterRepositoryProvider.get(), this.dspConsentsStatusesAppRepositoryProvider.get(), this.dspConsentsStatusesBroadcasterRepositoryProvider.get(), this.dspConsentsStatusesRepositoryProvider.get(), this.invalidateAppAndBroadcasterDspConsentsCachesUseCaseProvider.get());
    }

    public static GetFreshAppAndBroadcasterDspConsentsContentsAndStatusesUseCase_Factory create(Provider<f0_2> provider, Provider<k_2> provider2, Provider<gl.k_2> provider3, Provider<jl.k_2> provider4, Provider<kl.k_2> provider5, Provider<il.c_2> provider6, Provider<InvalidateAppAndBroadcasterDspConsentsCachesUseCase> provider7) {
        return new GetFreshAppAndBroadcasterDspConsentsContentsAndStatusesUseCase_Factory(provider, provider2, provider3, provider4, provider5, provider6, provider7);
    }

    public static GetFreshAppAndBroadcasterDspConsentsContentsAndStatusesUseCase newInstance(f0_2 userRepository, k_2 dspConsentsContentsAppRepository, gl.k_2 dspConsentsContentsBroadcasterRepository, jl.k_2 dspConsentsStatusesAppRepository, kl.k_2 dspConsentsStatusesBroadcasterRepository, il.c_2 dspConsentsStatusesRepository, InvalidateAppAndBroadcasterDspConsentsCachesUseCase invalidateAppAndBroadcasterDspConsentsCachesUseCase) {
        return new GetFreshAppAndBroadcasterDspConsentsContentsAndStatusesUseCase(userRepository, dspConsentsContentsAppRepository, dspConsentsContentsBroadcasterRepository, dspConsentsStatusesAppRepository, dspConsentsStatusesBroadcasterRepository, dspConsentsStatusesRepository, invalidateAppAndBroadcasterDspConsentsCachesUseCase);
    }
}
