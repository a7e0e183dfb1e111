/*
 * Dagger factory that builds SellPlayerUseCase from providers of the current-leagues and market
 * repositories, reading them on each get().
 */
package com.zenvivex.laligafantasy.business.use_cases;

import app.core.data.domain.repository.currentleagues.CurrentLeaguesRepository;
import app.fantasy.core.data.repository.market.MarketRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SellPlayerUseCase_Factory implements Factory<SellPlayerUseCase> {
  private final Provider<CurrentLeaguesRepository> currentLeaguesRepositoryProvider;

  private final Provider<MarketRepository> marketRepositoryProvider;

  public SellPlayerUseCase_Factory(
      Provider<CurrentLeaguesRepository> currentLeaguesRepositoryProvider,
      Provider<MarketRepository> marketRepositoryProvider) {
    this.currentLeaguesRepositoryProvider = currentLeaguesRepositoryProvider;
    this.marketRepositoryProvider = marketRepositoryProvider;
  }

  /**
   * Queries both providers in order and constructs a new use case each call.
   */
  @Override
  public SellPlayerUseCase get() {
    return newInstance(currentLeaguesRepositoryProvider.get(), marketRepositoryProvider.get());
  }

  /**
   * Static counterpart of the constructor, forwarding the providers positionally.
   */
  public static SellPlayerUseCase_Factory create(
      Provider<CurrentLeaguesRepository> currentLeaguesRepositoryProvider,
      Provider<MarketRepository> marketRepositoryProvider) {
    return new SellPlayerUseCase_Factory(currentLeaguesRepositoryProvider, marketRepositoryProvider);
  }

  /**
   * Builds the use case from ready repositories; get() also ends here.
   */
  public static SellPlayerUseCase newInstance(
      CurrentLeaguesRepository currentLeaguesRepository, MarketRepository marketRepository) {
    return new SellPlayerUseCase(currentLeaguesRepository, marketRepository);
  }
}
