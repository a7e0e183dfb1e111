/*
 * Builds GetPlayersWhoUserHasMadeABuyOfferForUseCase from a GetMarketPlayersWithMarketDataUseCase
 * that its provider supplies when get() runs.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GetPlayersWhoUserHasMadeABuyOfferForUseCase_Factory implements Factory<GetPlayersWhoUserHasMadeABuyOfferForUseCase> {
  private final Provider<GetMarketPlayersWithMarketDataUseCase> getMarketPlayersWithMarketDataUseCaseProvider;

  public GetPlayersWhoUserHasMadeABuyOfferForUseCase_Factory(
      Provider<GetMarketPlayersWithMarketDataUseCase> getMarketPlayersWithMarketDataUseCaseProvider) {
    this.getMarketPlayersWithMarketDataUseCaseProvider = getMarketPlayersWithMarketDataUseCaseProvider;
  }

  @Override
  public GetPlayersWhoUserHasMadeABuyOfferForUseCase get() {
    // The dependency is resolved at call time. If the provider returns a different object on each
    // call, successive use cases get different dependencies; whether it does is up to the
    // provider.
    return newInstance(getMarketPlayersWithMarketDataUseCaseProvider.get());
  }

  public static GetPlayersWhoUserHasMadeABuyOfferForUseCase_Factory create(
      Provider<GetMarketPlayersWithMarketDataUseCase> getMarketPlayersWithMarketDataUseCaseProvider) {
    return new GetPlayersWhoUserHasMadeABuyOfferForUseCase_Factory(getMarketPlayersWithMarketDataUseCaseProvider);
  }

  /**
   * Direct construction path that skips the provider. get() delegates here, so both paths run the
   * same constructor.
   */
  public static GetPlayersWhoUserHasMadeABuyOfferForUseCase newInstance(
      GetMarketPlayersWithMarketDataUseCase getMarketPlayersWithMarketDataUseCase) {
    return new GetPlayersWhoUserHasMadeABuyOfferForUseCase(getMarketPlayersWithMarketDataUseCase);
  }
}
