/*
 * Dagger factory that builds RejectOfferUseCase from a CurrentLeaguesRepository provider and a
 * MarketRepository provider, which it stores and reads on each get().
 */
package com.zenvivex.laligafantasy.business.use_cases;

import app.core.data.domain.repository.currentleagues.CurrentLeaguesRepository;
import app.fantasy.core.data.repository.market.MarketRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RejectOfferUseCase_Factory implements Factory<RejectOfferUseCase> {
  private final Provider<CurrentLeaguesRepository> currentLeaguesRepositoryProvider;

  private final Provider<MarketRepository> marketRepositoryProvider;

  public RejectOfferUseCase_Factory(
      Provider<CurrentLeaguesRepository> currentLeaguesRepositoryProvider,
      Provider<MarketRepository> marketRepositoryProvider) {
    this.currentLeaguesRepositoryProvider = currentLeaguesRepositoryProvider;
    this.marketRepositoryProvider = marketRepositoryProvider;
  }

  /**
   * Each call constructs a new use case around whatever the two providers return at that moment.
   */
  @Override
  public RejectOfferUseCase get() {
    return newInstance(currentLeaguesRepositoryProvider.get(), marketRepositoryProvider.get());
  }

  /**
   * Static counterpart of the constructor; it forwards both providers in the same order.
   */
  public static RejectOfferUseCase_Factory create(
      Provider<CurrentLeaguesRepository> currentLeaguesRepositoryProvider,
      Provider<MarketRepository> marketRepositoryProvider) {
    return new RejectOfferUseCase_Factory(currentLeaguesRepositoryProvider, marketRepositoryProvider);
  }

  /**
   * Builds the use case directly from ready repositories, without providers; get() also ends here.
   */
  public static RejectOfferUseCase newInstance(CurrentLeaguesRepository currentLeaguesRepository,
      MarketRepository marketRepository) {
    return new RejectOfferUseCase(currentLeaguesRepository, marketRepository);
  }
}
