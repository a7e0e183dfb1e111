/*
 * Creates DeleteSellPlayerUseCase instances for dependency injection from a league-repository
 * provider and a market-repository provider, or directly from existing repositories.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import app.core.data.domain.repository.market.MarketRepository;
import app.core.data.domain.repository.currentleagues.CurrentLeaguesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteSellPlayerUseCase_Factory implements Factory<DeleteSellPlayerUseCase> {
  private final Provider<CurrentLeaguesRepository> currentLeaguesRepositoryProvider;

  private final Provider<MarketRepository> marketRepositoryProvider;

  public DeleteSellPlayerUseCase_Factory(
      Provider<CurrentLeaguesRepository> currentLeaguesRepositoryProvider,
      Provider<MarketRepository> marketRepositoryProvider) {
    this.currentLeaguesRepositoryProvider = currentLeaguesRepositoryProvider;
    this.marketRepositoryProvider = marketRepositoryProvider;
  }

  /**
   * create keeps both providers unread, and nothing is resolved until get() runs.
   */
  public static DeleteSellPlayerUseCase_Factory create(
      Provider<CurrentLeaguesRepository> currentLeaguesRepositoryProvider,
      Provider<MarketRepository> marketRepositoryProvider) {
    return new DeleteSellPlayerUseCase_Factory(currentLeaguesRepositoryProvider, marketRepositoryProvider);
  }

  /**
   * Parameter order mirrors the use case constructor, with the league repository first.
   */
  public static DeleteSellPlayerUseCase newInstance(
      CurrentLeaguesRepository currentLeaguesRepository, MarketRepository marketRepository) {
    return new DeleteSellPlayerUseCase(currentLeaguesRepository, marketRepository);
  }

  @Override
  public DeleteSellPlayerUseCase get() {
    // Every get() reads both providers and returns a new use case, so this factory shares no
    // instance between callers. Whether the repositories themselves are shared depends on the
    // providers.
    return newInstance(currentLeaguesRepositoryProvider.get(), marketRepositoryProvider.get());
  }
}
