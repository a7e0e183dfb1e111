/*
 * Builds SessionUseCase objects for dependency injection from one session repository provider.
 * get() resolves the provider each time and passes the result to newInstance, so every call
 * returns a new use case. create wraps a provider, and newInstance builds directly from a
 * repository.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import f.j.a.e.e.q0.a;

import javax.inject.Provider;

public final class SessionUseCase_Factory implements Provider {
    private final Provider<a> sessionRepositoryProvider;

    @Override
    public SessionUseCase get() {
        a sessionRepository = this.sessionRepositoryProvider.get();
        return newInstance(sessionRepository);
    }

    public SessionUseCase_Factory(Provider<a> sessionRepositoryProvider) {
        super();
        this.sessionRepositoryProvider = sessionRepositoryProvider;
    }

    public static SessionUseCase_Factory create(Provider<a> sessionRepositoryProvider) {
        return new SessionUseCase_Factory(sessionRepositoryProvider);
    }

    public static SessionUseCase newInstance(a sessionRepository) {
        return new SessionUseCase(sessionRepository);
    }
}
