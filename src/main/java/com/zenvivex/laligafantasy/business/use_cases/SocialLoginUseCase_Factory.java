/*
 * Dagger factory that assembles a SocialLoginUseCase from four providers: those held in
 * authInfoRepositoryProvider and userRepositoryProvider, plus the DeleteSessionDataUseCase and
 * ConvertGuestUserToFanUserIfNecessaryUseCase providers. The providers are stored once. Each get
 * call resolves all four and passes them to newInstance, which calls the constructor directly.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import ho.f0_2;

import dagger.internal.Factory;

import javax.inject.Provider;

import wk.i0_2;

public final class SocialLoginUseCase_Factory implements Factory<SocialLoginUseCase> {
    private final Provider<i0_2> authInfoRepositoryProvider;
    private final Provider<ConvertGuestUserToFanUserIfNecessaryUseCase> convertGuestUserToFanUserIfNecessaryUseCaseProvider;
    private final Provider<DeleteSessionDataUseCase> deleteSessionDataUseCaseProvider;
    private final Provider<f0_2> userRepositoryProvider;

    /**
     * Parameters are mapped by position: provider goes to authInfoRepositoryProvider, provider2 to
     * userRepositoryProvider, provider3 to deleteSessionDataUseCaseProvider and provider4 to
     * convertGuestUserToFanUserIfNecessaryUseCaseProvider. create and newInstance use the same
     * order.
     */
    public SocialLoginUseCase_Factory(Provider<i0_2> provider, Provider<f0_2> provider2, Provider<DeleteSessionDataUseCase> provider3, Provider<ConvertGuestUserToFanUserIfNecessaryUseCase> provider4) {
        this.authInfoRepositoryProvider = provider;
        this.userRepositoryProvider = provider2;
        this.deleteSessionDataUseCaseProvider = provider3;
        this.convertGuestUserToFanUserIfNecessaryUseCaseProvider = provider4;
    }

    @Override
    public SocialLoginUseCase get() {
        // The providers are read left to right in argument order, and a new SocialLoginUseCase is
        // built on every call.
        return newInstance(this.authInfoRepositoryProvider.get(), this.userRepositoryProvider.get(), this.deleteSessionDataUseCaseProvider.get(), this.convertGuestUserToFanUserIfNecessaryUseCaseProvider.get());
    }

    public static SocialLoginUseCase_Factory create(Provider<i0_2> provider, Provider<f0_2> provider2, Provider<DeleteSessionDataUseCase> provider3, Provider<ConvertGuestUserToFanUserIfNecessaryUseCase> provider4) {
        return new SocialLoginUseCase_Factory(provider, provider2, provider3, provider4);
    }

    public static SocialLoginUseCase newInstance(i0_2 authInfoRepository, f0_2 userRepository, DeleteSessionDataUseCase deleteSessionDataUseCase, ConvertGuestUserToFanUserIfNecessaryUseCase convertGuestUserToFanUserIfNecessaryUseCase) {
        return new SocialLoginUseCase(authInfoRepository, userRepository, deleteSessionDataUseCase, convertGuestUserToFanUserIfNecessaryUseCase);
    }
}
