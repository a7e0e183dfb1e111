/*
 * Builds GetPlayersWhoUserHasMadeALoanOfferForUseCase with the same single dependency type as the
 * buy-offer factory in this package, a GetMarketPlayersWithMarketDataUseCase obtained from a
 * provider.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GetPlayersWhoUserHasMadeALoanOfferForUseCase_Factory implements Factory<GetPlayersWhoUserHasMadeALoanOfferForUseCase> {
  private final Provider<GetMarketPlayersWithMarketDataUseCase> getMarketPlayersWithMarketDataUseCaseProvider;

  public GetPlayersWhoUserHasMadeALoanOfferForUseCase_Factory(
      Provider<GetMarketPlayersWithMarketDataUseCase> getMarketPlayersWithMarketDataUseCaseProvider) {
    // Stored without a null check, so a null provider passes here and fails only on the first
    // get().
    this.getMarketPlayersWithMarketDataUseCaseProvider = getMarketPlayersWithMarketDataUseCaseProvider;
  }

  @Override
  public GetPlayersWhoUserHasMadeALoanOfferForUseCase get() {
    // One provider lookup and one constructor call per invocation; nothing is kept between calls.
    return newInstance(getMarketPlayersWithMarketDataUseCaseProvider.get());
  }

  public static GetPlayersWhoUserHasMadeALoanOfferForUseCase_Factory create(
      Provider<GetMarketPlayersWithMarketDataUseCase> getMarketPlayersWithMarketDataUseCaseProvider) {
    return new GetPlayersWhoUserHasMadeALoanOfferForUseCase_Factory(getMarketPlayersWithMarketDataUseCaseProvider);
  }

  /**
   * Usable without a factory instance when a GetMarketPlayersWithMarketDataUseCase is already at
   * hand.
   */
  public static GetPlayersWhoUserHasMadeALoanOfferForUseCase newInstance(
      GetMarketPlayersWithMarketDataUseCase getMarketPlayersWithMarketDataUseCase) {
    return new GetPlayersWhoUserHasMadeALoanOfferForUseCase(getMarketPlayersWithMarketDataUseCase);
  }
}
