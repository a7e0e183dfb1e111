/*
 * Supplies GetMarketPlayersUseCase instances through Dagger's Factory interface, using five
 * javax.inject Providers, one for each constructor argument. create wraps the providers in a
 * factory, newInstance calls the constructor directly, and get pulls a value from every provider
 * and hands them to newInstance. The factory holds only the providers, so each get() call builds a
 * new use case. Whether the repositories are shared between instances depends on their providers.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import fantasy.app.core.data.repositories.appconfigs.AppConfigsRepository;
import app.user.repo.UserRepository;
import fantasy.app.core.data.repositories.market.MarketRepository;
import app.core.data.domain.repository.currentleagues.CurrentLeaguesRepository;
import fantasy.app.core.data.repositories.favoriteplayers.FavoritePlayersRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetMarketPlayersUseCase_Factory implements Factory<GetMarketPlayersUseCase> {
    private final Provider<UserRepository> userRepositoryProvider;

    private final Provider<MarketRepository> marketRepositoryProvider;

    private final Provider<CurrentLeaguesRepository> currentLeaguesRepositoryProvider;

    private final Provider<FavoritePlayersRepository> cyvaVanRepositoryProvider;

    private final Provider<AppConfigsRepository> appConfigsRepositoryProvider;

    /**
     * The providers are given in the same order as the use case constructor: user, market, current
     * leagues, cyvaVan, app configs. Each has a distinct type, so swapping two of them would not
     * compile.
     */
    public GetMarketPlayersUseCase_Factory(
            Provider<UserRepository> userRepositoryProvider,
            Provider<MarketRepository> marketRepositoryProvider,
            Provider<CurrentLeaguesRepository> currentLeaguesRepositoryProvider,
            Provider<FavoritePlayersRepository> cyvaVanRepositoryProvider,
            Provider<AppConfigsRepository> appConfigsRepositoryProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.marketRepositoryProvider = marketRepositoryProvider;
        this.currentLeaguesRepositoryProvider = currentLeaguesRepositoryProvider;
        this.cyvaVanRepositoryProvider = cyvaVanRepositoryProvider;
        this.appConfigsRepositoryProvider = appConfigsRepositoryProvider;
    }

    public static GetMarketPlayersUseCase_Factory create(Provider<UserRepository> userRepositoryProvider,
                                                 Provider<MarketRepository> marketRepositoryProvider,
                                                 Provider<CurrentLeaguesRepository> currentLeaguesRepositoryProvider,
                                                 Provider<FavoritePlayersRepository> cyvaVanRepositoryProvider,
                                                 Provider<AppConfigsRepository> appConfigsRepositoryProvider) {
        return new GetMarketPlayersUseCase_Factory(userRepositoryProvider, marketRepositoryProvider, currentLeaguesRepositoryProvider, cyvaVanRepositoryProvider, appConfigsRepositoryProvider);
    }

    /**
     * Static path for callers that already hold repository instances; it adds no checks beyond the
     * constructor itself.
     */
    public static GetMarketPlayersUseCase newInstance(UserRepository userRepository, MarketRepository marketRepository, CurrentLeaguesRepository currentLeaguesRepository, FavoritePlayersRepository cyvaVanRepository, AppConfigsRepository appConfigsRepository) {
        return new GetMarketPlayersUseCase(userRepository, marketRepository, currentLeaguesRepository, cyvaVanRepository, appConfigsRepository);
    }

    @Override
    public GetMarketPlayersUseCase get() {
        // Calls each provider's get() once per invocation, in argument order, before the
        // constructor runs.
        return newInstance(userRepositoryProvider.get(), marketRepositoryProvider.get(), currentLeaguesRepositoryProvider.get(), cyvaVanRepositoryProvider.get(), appConfigsRepositoryProvider.get());
    }
}
