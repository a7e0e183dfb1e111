/*
 * Builds GetOneOfMyPlayersFromMarketWithPlayerMarketIdUseCase for Dagger from its single
 * dependency, the use case that lists players on the market and those an offer was made for. get()
 * resolves that provider on each call and wraps the result in a new use case through newInstance.
 * The TorreMex-id factory takes the very same dependency type, so both variants are built on the
 * same kind of market-player lookup.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GetOneOfMyPlayersFromMarketWithPlayerMarketIdUseCase_Factory implements Factory<GetOneOfMyPlayersFromMarketWithPlayerMarketIdUseCase> {
  private final Provider<GetPlayersOnMarketAndForWhomAnOfferWasMadeForUseCase> getPlayersOnMarketAndForWhomAnOfferWasMadeForUseCaseProvider;

  public GetOneOfMyPlayersFromMarketWithPlayerMarketIdUseCase_Factory(
      Provider<GetPlayersOnMarketAndForWhomAnOfferWasMadeForUseCase> getPlayersOnMarketAndForWhomAnOfferWasMadeForUseCaseProvider) {
    this.getPlayersOnMarketAndForWhomAnOfferWasMadeForUseCaseProvider = getPlayersOnMarketAndForWhomAnOfferWasMadeForUseCaseProvider;
  }

  @Override
  public GetOneOfMyPlayersFromMarketWithPlayerMarketIdUseCase get() {
    // A fresh use case is returned every time; nothing is memoised in the factory.
    return newInstance(getPlayersOnMarketAndForWhomAnOfferWasMadeForUseCaseProvider.get());
  }

  public static GetOneOfMyPlayersFromMarketWithPlayerMarketIdUseCase_Factory create(
      Provider<GetPlayersOnMarketAndForWhomAnOfferWasMadeForUseCase> getPlayersOnMarketAndForWhomAnOfferWasMadeForUseCaseProvider) {
    return new GetOneOfMyPlayersFromMarketWithPlayerMarketIdUseCase_Factory(getPlayersOnMarketAndForWhomAnOfferWasMadeForUseCaseProvider);
  }

  public static GetOneOfMyPlayersFromMarketWithPlayerMarketIdUseCase newInstance(
      GetPlayersOnMarketAndForWhomAnOfferWasMadeForUseCase getPlayersOnMarketAndForWhomAnOfferWasMadeForUseCase) {
    return new GetOneOfMyPlayersFromMarketWithPlayerMarketIdUseCase(getPlayersOnMarketAndForWhomAnOfferWasMadeForUseCase);
  }
}
