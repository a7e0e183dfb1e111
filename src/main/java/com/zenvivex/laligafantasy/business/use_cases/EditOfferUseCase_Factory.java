/*
 * Supplies EditOfferUseCase to dependency injection, holding a league-repository provider and a
 * market-repository provider until an instance is requested.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import app.core.data.domain.repository.market.MarketRepository;
import app.core.data.domain.repository.currentleagues.CurrentLeaguesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditOfferUseCase_Factory implements Factory<EditOfferUseCase> {
  private final Provider<CurrentLeaguesRepository> currentLeaguesRepositoryProvider;

  private final Provider<MarketRepository> marketRepositoryProvider;

  public EditOfferUseCase_Factory(Provider<CurrentLeaguesRepository> currentLeaguesRepositoryProvider,
      Provider<MarketRepository> marketRepositoryProvider) {
    this.currentLeaguesRepositoryProvider = currentLeaguesRepositoryProvider;
    this.marketRepositoryProvider = marketRepositoryProvider;
  }

  /**
   * Only stores the providers and calls neither of them.
   */
  public static EditOfferUseCase_Factory create(
      Provider<CurrentLeaguesRepository> currentLeaguesRepositoryProvider,
      Provider<MarketRepository> marketRepositoryProvider) {
    return new EditOfferUseCase_Factory(currentLeaguesRepositoryProvider, marketRepositoryProvider);
  }

  /**
   * Builds the use case from repositories the caller already holds, bypassing the providers. get()
   * routes through this same method.
   */
  public static EditOfferUseCase newInstance(CurrentLeaguesRepository currentLeaguesRepository,
      MarketRepository marketRepository) {
    return new EditOfferUseCase(currentLeaguesRepository, marketRepository);
  }

  @Override
  public EditOfferUseCase get() {
    // Both providers are read on each call, producing a separate EditOfferUseCase per get().
    // Whether the two repositories differ between instances depends on the providers' own scoping.
    return newInstance(currentLeaguesRepositoryProvider.get(), marketRepositoryProvider.get());
  }
}
