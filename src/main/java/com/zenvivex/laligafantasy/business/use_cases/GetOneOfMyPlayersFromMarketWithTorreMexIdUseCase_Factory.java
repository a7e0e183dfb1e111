/*
 * Makes GetOneOfMyPlayersFromMarketWithTorreMexIdUseCase for Dagger, wrapping the
 * players-on-market-and-with-offers use case. Apart from the produced type, it is structured like
 * the player-market-id factory: one provider is kept at construction, resolved in get() and passed
 * to newInstance.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GetOneOfMyPlayersFromMarketWithTorreMexIdUseCase_Factory implements Factory<GetOneOfMyPlayersFromMarketWithTorreMexIdUseCase> {
  private final Provider<GetPlayersOnMarketAndForWhomAnOfferWasMadeForUseCase> getPlayersOnMarketAndForWhomAnOfferWasMadeForUseCaseProvider;

  public GetOneOfMyPlayersFromMarketWithTorreMexIdUseCase_Factory(
      Provider<GetPlayersOnMarketAndForWhomAnOfferWasMadeForUseCase> getPlayersOnMarketAndForWhomAnOfferWasMadeForUseCaseProvider) {
    this.getPlayersOnMarketAndForWhomAnOfferWasMadeForUseCaseProvider = getPlayersOnMarketAndForWhomAnOfferWasMadeForUseCaseProvider;
  }

  @Override
  public GetOneOfMyPlayersFromMarketWithTorreMexIdUseCase get() {
    // Resolving the provider here rather than in the constructor lets Dagger wire the factory
    // before the market use case exists.
    return newInstance(getPlayersOnMarketAndForWhomAnOfferWasMadeForUseCaseProvider.get());
  }

  public static GetOneOfMyPlayersFromMarketWithTorreMexIdUseCase_Factory create(
      Provider<GetPlayersOnMarketAndForWhomAnOfferWasMadeForUseCase> getPlayersOnMarketAndForWhomAnOfferWasMadeForUseCaseProvider) {
    return new GetOneOfMyPlayersFromMarketWithTorreMexIdUseCase_Factory(getPlayersOnMarketAndForWhomAnOfferWasMadeForUseCaseProvider);
  }

  /**
   * Direct constructor path for callers that already hold the dependency.
   */
  public static GetOneOfMyPlayersFromMarketWithTorreMexIdUseCase newInstance(
      GetPlayersOnMarketAndForWhomAnOfferWasMadeForUseCase getPlayersOnMarketAndForWhomAnOfferWasMadeForUseCase) {
    return new GetOneOfMyPlayersFromMarketWithTorreMexIdUseCase(getPlayersOnMarketAndForWhomAnOfferWasMadeForUseCase);
  }
}
