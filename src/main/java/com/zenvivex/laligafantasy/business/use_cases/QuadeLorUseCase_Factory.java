/*
 * Supplies QuadeLorUseCase instances to dependency injection from a league-repository provider and
 * a market-repository provider.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import app.core.data.domain.repository.market.MarketRepository;
import app.core.data.domain.repository.currentleagues.CurrentLeaguesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuadeLorUseCase_Factory implements Factory<QuadeLorUseCase> {
  private final Provider<CurrentLeaguesRepository> currentLeaguesRepositoryProvider;

  private final Provider<MarketRepository> marketRepositoryProvider;

  public QuadeLorUseCase_Factory(Provider<CurrentLeaguesRepository> currentLeaguesRepositoryProvider,
      Provider<MarketRepository> marketRepositoryProvider) {
    this.currentLeaguesRepositoryProvider = currentLeaguesRepositoryProvider;
    this.marketRepositoryProvider = marketRepositoryProvider;
  }

  /**
   * The static create wraps the providers without reading them, so building the factory resolves
   * neither repository.
   */
  public static QuadeLorUseCase_Factory create(
      Provider<CurrentLeaguesRepository> currentLeaguesRepositoryProvider,
      Provider<MarketRepository> marketRepositoryProvider) {
    return new QuadeLorUseCase_Factory(currentLeaguesRepositoryProvider, marketRepositoryProvider);
  }

  /**
   * Direct construction path for when instances already exist. Argument order follows the
   * QuadeLorUseCase constructor.
   */
  public static QuadeLorUseCase newInstance(CurrentLeaguesRepository currentLeaguesRepository,
      MarketRepository marketRepository) {
    return new QuadeLorUseCase(currentLeaguesRepository, marketRepository);
  }

  @Override
  public QuadeLorUseCase get() {
    // On every get() both providers are read and a new QuadeLorUseCase is constructed through
    // newInstance. This factory keeps no instance of its own, so sharing across callers depends
    // only on how the providers are scoped.
    return newInstance(currentLeaguesRepositoryProvider.get(), marketRepositoryProvider.get());
  }
}
