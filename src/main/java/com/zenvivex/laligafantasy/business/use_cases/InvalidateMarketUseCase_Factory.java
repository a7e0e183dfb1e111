/*
 * Supplies InvalidateMarketUseCase by wrapping a single PlayerMarketRepository provider. get
 * resolves that provider on each call and hands the result to newInstance, which can also be used
 * directly with an existing repository.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import app.market.PlayerMarketRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvalidateMarketUseCase_Factory implements Factory<InvalidateMarketUseCase> {
  private final Provider<PlayerMarketRepository> marketRepositoryProvider;

  public InvalidateMarketUseCase_Factory(
      Provider<PlayerMarketRepository> marketRepositoryProvider) {
    this.marketRepositoryProvider = marketRepositoryProvider;
  }

  @Override
  public InvalidateMarketUseCase get() {
    // The repository is fetched from its provider on every call; whether it is shared depends on
    // that provider's scope.
    return newInstance(marketRepositoryProvider.get());
  }

  public static InvalidateMarketUseCase_Factory create(
      Provider<PlayerMarketRepository> marketRepositoryProvider) {
    return new InvalidateMarketUseCase_Factory(marketRepositoryProvider);
  }

  public static InvalidateMarketUseCase newInstance(PlayerMarketRepository marketRepository) {
    return new InvalidateMarketUseCase(marketRepository);
  }
}
