/*
 * Builds ResendVerificationEmailUseCase objects for dependency injection from one user repository
 * provider. get() resolves the provider on every call and passes the result to newInstance, so
 * each call gives a new use case around whatever repository the provider returns at that time.
 * create wraps a provider, and newInstance takes a repository directly.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import f.j.a.e.e.x0.f_2;

import javax.inject.Provider;

public final class ResendVerificationEmailUseCase_Factory implements Provider {
    private final Provider<f_2> userRepositoryProvider;

    @Override
    public ResendVerificationEmailUseCase get() {
        f_2 userRepository = this.userRepositoryProvider.get();
        return newInstance(userRepository);
    }

    public ResendVerificationEmailUseCase_Factory(Provider<f_2> userRepositoryProvider) {
        super();
        this.userRepositoryProvider = userRepositoryProvider;
    }

    public static ResendVerificationEmailUseCase_Factory create(Provider<f_2> userRepositoryProvider) {
        return new ResendVerificationEmailUseCase_Factory(userRepositoryProvider);
    }

    public static ResendVerificationEmailUseCase newInstance(f_2 userRepository) {
        return new ResendVerificationEmailUseCase(userRepository);
    }
}
