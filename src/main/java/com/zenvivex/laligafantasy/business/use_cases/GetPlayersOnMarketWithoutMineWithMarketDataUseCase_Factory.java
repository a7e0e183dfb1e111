/*
 * Builds GetPlayersOnMarketWithoutMineWithMarketDataUseCase, whose only dependency is
 * GetMarketPlayersWithMarketDataUseCase. The provider is stored once and queried on every get(),
 * so the factory carries no other state.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GetPlayersOnMarketWithoutMineWithMarketDataUseCase_Factory implements Factory<GetPlayersOnMarketWithoutMineWithMarketDataUseCase> {
  /**
   * Final and set once by the constructor; create() is the static route to that same constructor.
   */
  private final Provider<GetMarketPlayersWithMarketDataUseCase> getMarketPlayersWithMarketDataUseCaseProvider;

  public GetPlayersOnMarketWithoutMineWithMarketDataUseCase_Factory(
      Provider<GetMarketPlayersWithMarketDataUseCase> getMarketPlayersWithMarketDataUseCaseProvider) {
    this.getMarketPlayersWithMarketDataUseCaseProvider = getMarketPlayersWithMarketDataUseCaseProvider;
  }

  @Override
  public GetPlayersOnMarketWithoutMineWithMarketDataUseCase get() {
    // Each call runs the provider's get() and then the use case constructor through newInstance,
    // so two calls yield two distinct use case objects.
    return newInstance(getMarketPlayersWithMarketDataUseCaseProvider.get());
  }

  public static GetPlayersOnMarketWithoutMineWithMarketDataUseCase_Factory create(
      Provider<GetMarketPlayersWithMarketDataUseCase> getMarketPlayersWithMarketDataUseCaseProvider) {
    return new GetPlayersOnMarketWithoutMineWithMarketDataUseCase_Factory(getMarketPlayersWithMarketDataUseCaseProvider);
  }

  public static GetPlayersOnMarketWithoutMineWithMarketDataUseCase newInstance(
      GetMarketPlayersWithMarketDataUseCase getMarketPlayersWithMarketDataUseCase) {
    return new GetPlayersOnMarketWithoutMineWithMarketDataUseCase(getMarketPlayersWithMarketDataUseCase);
  }
}
