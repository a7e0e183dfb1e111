/*
 * Cancels an offer in the current league and returns the offer the market repository produces.
 * cancelOffer looks up the current league id, then delegates to the market repository with that id
 * and the two given ids.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import com.zenvivex.laligafantasy.business.logger.Logger;
import com.zenvivex.laligafantasy.business.model.entities.Offer;

import app.core.data.source.repository.market.MarketRepository;
import app.core.data.domain.repository.currentleagues.CurrentLeaguesRepository;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import javax.inject.Inject;

public final class CancelOfferUseCase {

    private final CurrentLeaguesRepository currentLeaguesRepository;
    private final MarketRepository marketRepository;

    @Inject
    public CancelOfferUseCase(CurrentLeaguesRepository currentLeaguesRepository,
                              MarketRepository marketRepository) {
        Intrinsics.checkNotNullParameter(currentLeaguesRepository, "currentLeaguesRepository");
        Intrinsics.checkNotNullParameter(marketRepository, "marketRepository");

        this.currentLeaguesRepository = currentLeaguesRepository;
        this.marketRepository = marketRepository;

    }

    /**
     * The ids are not checked here. A null id fails only when the Single is subscribed, as an
     * error from the flatMap rather than an exception at call time.
     */
    public final Single<Offer> cancelOffer(String playerMarketId, String offerId) {
        Logger.Companion.d("FANTASY_LOG -> " + (Reflection.getOrCreateKotlinClass(CancelOfferUseCase.class)).getSimpleName() + " -> getCurrentLeagueId()");
        CancelOfferUseCase couc = this;
        Single u1 = currentLeaguesRepository.getCurrentLeagueId().flatMap((currentLeagueId -> {
            Intrinsics.checkNotNullParameter(currentLeagueId, "it");
            MarketRepository marketRepository = couc.marketRepository;
            // Kotlin's checkNotNull throws NullPointerException, which RxJava delivers as the
            // Single's error.
            Intrinsics.checkNotNull(playerMarketId);
            Intrinsics.checkNotNull(offerId);
            // Unlike accepting an offer, cancelling refreshes no team or memory cache afterwards.
            return marketRepository.cancelOffer(currentLeagueId, playerMarketId, offerId);
        }));
        Intrinsics.checkNotNullExpressionValue(u1, "currentLeaguesRepository.getCurrentLeagueId()\n            .flatMap { marketRepository.cancelOffer(it, playerMarketId!!, offerId!!) }");
        return u1;
    }
}
