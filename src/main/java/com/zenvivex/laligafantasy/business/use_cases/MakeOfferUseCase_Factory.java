/*
 * Produces MakeOfferUseCase instances from providers of the current-leagues and market
 * repositories; get() resolves both and delegates to newInstance().
 */
package com.zenvivex.laligafantasy.business.use_cases;

import app.core.data.layer.repositories.market.MarketRepository;
import app.core.data.domain.repository.currentleagues.CurrentLeaguesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MakeOfferUseCase_Factory implements Factory<MakeOfferUseCase> {
  private final Provider<CurrentLeaguesRepository> currentLeaguesRepositoryProvider;

  private final Provider<MarketRepository> marketRepositoryProvider;

  public MakeOfferUseCase_Factory(Provider<CurrentLeaguesRepository> currentLeaguesRepositoryProvider,
      Provider<MarketRepository> marketRepositoryProvider) {
    this.currentLeaguesRepositoryProvider = currentLeaguesRepositoryProvider;
    this.marketRepositoryProvider = marketRepositoryProvider;
  }

  @Override
  public MakeOfferUseCase get() {
    // Both providers are queried on every call, so each get() returns a distinct use case wired to
    // whatever the providers hand back at that moment.
    return newInstance(currentLeaguesRepositoryProvider.get(), marketRepositoryProvider.get());
  }

  /**
   * Static entry point that only stores the providers; resolution is deferred until get().
   */
  public static MakeOfferUseCase_Factory create(
      Provider<CurrentLeaguesRepository> currentLeaguesRepositoryProvider,
      Provider<MarketRepository> marketRepositoryProvider) {
    return new MakeOfferUseCase_Factory(currentLeaguesRepositoryProvider, marketRepositoryProvider);
  }

  public static MakeOfferUseCase newInstance(CurrentLeaguesRepository currentLeaguesRepository,
      MarketRepository marketRepository) {
    return new MakeOfferUseCase(currentLeaguesRepository, marketRepository);
  }
}
