/*
 * Builds AnalyticsUseCase objects for dependency injection from four injected providers. The
 * constructor only stores the providers, and nothing is resolved until get() runs. get() then
 * pulls one value from each provider, in the order analytics, guest, user and current leagues, and
 * hands them to newInstance. Each call to get() constructs a new use case. create and newInstance
 * let wiring code build the factory, or the use case itself, without going through an injector.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import f.j.a.e.e.a.d_2;
import f.j.a.e.e.m.c;
import f.j.a.e.e.x0.f_2;

import javax.inject.Provider;

public final class AnalyticsUseCase_Factory implements Provider {
    private final Provider<d_2> analyticsRepositoryProvider;

    private final Provider<f.j.a.e.e.c.d_2> guestRepositoryProvider;

    private final Provider<f_2> userRepositoryProvider;

    private final Provider<c> currentLeaguesRepositoryProvider;

    public AnalyticsUseCase_Factory(Provider<d_2> analyticsRepositoryProvider, Provider<f.j.a.e.e.c.d_2> guestRepositoryProvider, Provider<f_2> userRepositoryProvider, Provider<c> currentLeaguesRepositoryProvider) {
        super();
        this.analyticsRepositoryProvider = analyticsRepositoryProvider;
        this.guestRepositoryProvider = guestRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.currentLeaguesRepositoryProvider = currentLeaguesRepositoryProvider;
    }

    /**
     * Resolves the providers on every call rather than caching, so each use case gets whatever the
     * providers supply at that moment.
     */
    @Override
    public AnalyticsUseCase get() {
        d_2 analyticsRepository = this.analyticsRepositoryProvider.get();
        f.j.a.e.e.c.d_2 guestRepository = this.guestRepositoryProvider.get();
        f_2 userRepository = this.userRepositoryProvider.get();
        c currentLeaguesRepository = this.currentLeaguesRepositoryProvider.get();
        return newInstance(analyticsRepository, guestRepository, userRepository, currentLeaguesRepository);
    }

    /**
     * Static entry equivalent to the constructor, taking the same four providers in the same
     * order.
     */
    public static AnalyticsUseCase_Factory create(Provider<d_2> analyticsRepositoryProvider, Provider<f.j.a.e.e.c.d_2> guestRepositoryProvider, Provider<f_2> userRepositoryProvider, Provider<c> currentLeaguesRepositoryProvider) {
        return new AnalyticsUseCase_Factory(analyticsRepositoryProvider, guestRepositoryProvider, userRepositoryProvider, currentLeaguesRepositoryProvider);
    }

    /**
     * Builds the use case directly from four resolved repositories, in the constructor's argument
     * order.
     */
    public static AnalyticsUseCase newInstance(d_2 analyticsRepository, f.j.a.e.e.c.d_2 guestRepository, f_2 userRepository, c currentLeaguesRepository) {
        return new AnalyticsUseCase(analyticsRepository, guestRepository, userRepository, currentLeaguesRepository);
    }
}
