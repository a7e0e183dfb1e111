/*
 * Builds GetOneOfMyPlayersFromMarketWithMarketDataUseCase objects for Dagger from one provider of
 * GetPlayersOnMarketAndForWhomAnOfferWasMadeForUseCase. The provider is stored once, through the
 * constructor or create. Each get call then asks it for a dependency and hands that to
 * newInstance, so every get returns a new use case.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetOneOfMyPlayersFromMarketWithMarketDataUseCase_Factory implements Factory<GetOneOfMyPlayersFromMarketWithMarketDataUseCase> {
    private final Provider<GetPlayersOnMarketAndForWhomAnOfferWasMadeForUseCase> getPlayersOnMarketAndForWhomAnOfferWasMadeForUseCaseProvider;

    public GetOneOfMyPlayersFromMarketWithMarketDataUseCase_Factory(Provider<GetPlayersOnMarketAndForWhomAnOfferWasMadeForUseCase> provider) {
        this.getPlayersOnMarketAndForWhomAnOfferWasMadeForUseCaseProvider = provider;
    }

    @Override
    public GetOneOfMyPlayersFromMarketWithMarketDataUseCase get() {
        // The provider is asked again on every call, so whether two use cases share one dependency
        // object depends on that provider's scope, not on this factory.
        return newInstance(this.getPlayersOnMarketAndForWhomAnOfferWasMadeForUseCaseProvider.get());
    }

    public static GetOneOfMyPlayersFromMarketWithMarketDataUseCase_Factory create(Provider<GetPlayersOnMarketAndForWhomAnOfferWasMadeForUseCase> provider) {
        return new GetOneOfMyPlayersFromMarketWithMarketDataUseCase_Factory(provider);
    }

    public static GetOneOfMyPlayersFromMarketWithMarketDataUseCase newInstance(GetPlayersOnMarketAndForWhomAnOfferWasMadeForUseCase getPlayersOnMarketAndForWhomAnOfferWasMadeForUseCase) {
        return new GetOneOfMyPlayersFromMarketWithMarketDataUseCase(getPlayersOnMarketAndForWhomAnOfferWasMadeForUseCase);
    }
}
