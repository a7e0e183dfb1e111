/*
 * Builds LeagueConfigurationUseCase objects for dependency injection from two providers, one for
 * current leagues and one for league configuration. The providers are stored at construction and
 * resolved only inside get(), which passes both values to newInstance and so creates a new use
 * case on each call. create and newInstance offer the same two steps as static calls.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import f.j.a.e.e.m.c;

import javax.inject.Provider;

public final class LeagueConfigurationUseCase_Factory implements Provider {
    private final Provider<c> currentLeaguesRepositoryProvider;

    private final Provider<f.j.a.e.e.z.c> leagueConfigurationRepositoryProvider;

    /**
     * Resolves the current leagues provider first and then the configuration provider, which
     * matches the constructor's argument order.
     */
    @Override
    public LeagueConfigurationUseCase get() {
        c currentLeaguesRepository = this.currentLeaguesRepositoryProvider.get();
        f.j.a.e.e.z.c leagueConfigurationRepository = this.leagueConfigurationRepositoryProvider.get();
        return newInstance(currentLeaguesRepository, leagueConfigurationRepository);
    }

    public LeagueConfigurationUseCase_Factory(Provider<c> currentLeaguesRepositoryProvider, Provider<f.j.a.e.e.z.c> leagueConfigurationRepositoryProvider) {
        super();
        this.currentLeaguesRepositoryProvider = currentLeaguesRepositoryProvider;
        this.leagueConfigurationRepositoryProvider = leagueConfigurationRepositoryProvider;
    }

    public static LeagueConfigurationUseCase_Factory create(Provider<c> currentLeaguesRepositoryProvider, Provider<f.j.a.e.e.z.c> leagueConfigurationRepositoryProvider) {
        return new LeagueConfigurationUseCase_Factory(currentLeaguesRepositoryProvider, leagueConfigurationRepositoryProvider);
    }

    /**
     * Skips the providers when both repositories are already at hand.
     */
    public static LeagueConfigurationUseCase newInstance(c currentLeaguesRepository, f.j.a.e.e.z.c leagueConfigurationRepository) {
        return new LeagueConfigurationUseCase(currentLeaguesRepository, leagueConfigurationRepository);
    }
}
