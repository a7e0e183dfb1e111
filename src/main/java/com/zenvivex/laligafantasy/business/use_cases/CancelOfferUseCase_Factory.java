/*
 * Dagger factory for CancelOfferUseCase. Each get() call reads both providers and builds a new use
 * case through newInstance. create only stores the providers, and newInstance lets callers
 * construct one directly.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import app.core.data.source.repository.market.MarketRepository;
import app.core.data.domain.repository.currentleagues.CurrentLeaguesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CancelOfferUseCase_Factory implements Factory<CancelOfferUseCase> {
  /**
   * The providers are read on every get() call, not once at construction.
   */
  private final Provider<CurrentLeaguesRepository> currentLeaguesRepositoryProvider;

  private final Provider<MarketRepository> marketRepositoryProvider;

  public CancelOfferUseCase_Factory(
      Provider<CurrentLeaguesRepository> currentLeaguesRepositoryProvider,
      Provider<MarketRepository> marketRepositoryProvider) {
    this.currentLeaguesRepositoryProvider = currentLeaguesRepositoryProvider;
    this.marketRepositoryProvider = marketRepositoryProvider;
  }

  @Override
  public CancelOfferUseCase get() {
    // Order matters: the league repository comes first and the market repository second, matching
    // the constructor.
    return newInstance(currentLeaguesRepositoryProvider.get(), marketRepositoryProvider.get());
  }

  public static CancelOfferUseCase_Factory create(
      Provider<CurrentLeaguesRepository> currentLeaguesRepositoryProvider,
      Provider<MarketRepository> marketRepositoryProvider) {
    return new CancelOfferUseCase_Factory(currentLeaguesRepositoryProvider, marketRepositoryProvider);
  }

  /**
   * This skips the providers, but the constructor's null checks still reject null repositories.
   */
  public static CancelOfferUseCase newInstance(CurrentLeaguesRepository currentLeaguesRepository,
      MarketRepository marketRepository) {
    return new CancelOfferUseCase(currentLeaguesRepository, marketRepository);
  }
}
