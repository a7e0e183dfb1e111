/*
 * Builds GetPlayerOffersUseCase instances for dependency injection from a current-leagues provider
 * and a market repository provider. get() resolves both providers on every call and passes them to
 * newInstance, so no instance is cached here. create stores the providers without resolving them,
 * while newInstance skips the providers entirely.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import dagger.internal.Factory;

import app.core.data.domain.repository.currentleagues.CurrentLeaguesRepository;
import data.common.app.domain.repositories.market.MarketRepository;

import javax.inject.Provider;

public final class GetPlayerOffersUseCase_Factory implements Factory<GetPlayerOffersUseCase> {
  private final Provider<CurrentLeaguesRepository> currentLeaguesRepositoryProvider;

  private final Provider<MarketRepository> marketRepositoryProvider;

  public GetPlayerOffersUseCase_Factory(
      Provider<CurrentLeaguesRepository> currentLeaguesRepositoryProvider,
      Provider<MarketRepository> marketRepositoryProvider) {
    this.currentLeaguesRepositoryProvider = currentLeaguesRepositoryProvider;
    this.marketRepositoryProvider = marketRepositoryProvider;
  }

  public static GetPlayerOffersUseCase_Factory create(
      Provider<CurrentLeaguesRepository> currentLeaguesRepositoryProvider,
      Provider<MarketRepository> marketRepositoryProvider) {
    return new GetPlayerOffersUseCase_Factory(currentLeaguesRepositoryProvider, marketRepositoryProvider);
  }

  public static GetPlayerOffersUseCase newInstance(
      CurrentLeaguesRepository currentLeaguesRepository, MarketRepository marketRepository) {
    return new GetPlayerOffersUseCase(currentLeaguesRepository, marketRepository);
  }

  @Override
  public GetPlayerOffersUseCase get() {
    // Arguments follow the constructor order: the current-leagues repository, then the market
    // repository.
    return newInstance(currentLeaguesRepositoryProvider.get(), marketRepositoryProvider.get());
  }
}
