/*
 * Submits a market offer for a player in the current league. It resolves the current league id
 * first, then passes that id, the player market id and the offer value to the market repository.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import com.zenvivex.laligafantasy.business.logger.Logger;
import com.zenvivex.laligafantasy.business.model.entities.Offer;

import app.core.data.layer.repositories.market.MarketRepository;
import app.core.data.domain.repository.currentleagues.CurrentLeaguesRepository;

import io.reactivex.Single;

import kotlin.jvm.internal.Reflection;

import javax.inject.Inject;

public final class MakeOfferUseCase {

    private final CurrentLeaguesRepository currentLeaguesRepository;
    private final MarketRepository marketRepository;

    @Inject
    public MakeOfferUseCase(CurrentLeaguesRepository currentLeaguesRepository,
                            MarketRepository marketRepository) {
        this.currentLeaguesRepository = currentLeaguesRepository;
        this.marketRepository = marketRepository;
    }

    public Single<Offer> makeOffer(String playerMarketId, Integer offerValue) {
        // The log line is written when makeOffer() is called, before anything subscribes to the
        // returned Single.
        Logger.Companion.d("FANTASY_LOG -> " + Reflection.getOrCreateKotlinClass(this.getClass()).getSimpleName() + " -> getCurrentLeagueId()");
        // If the league id lookup errors, the repository offer is never sent and that error
        // reaches the subscriber.
        return currentLeaguesRepository.getCurrentLeagueId()
                .flatMap(it -> marketRepository.makeOffer(it, playerMarketId, offerValue));
    }
}
