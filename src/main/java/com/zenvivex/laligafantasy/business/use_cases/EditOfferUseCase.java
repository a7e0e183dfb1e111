/*
 * Edits an offer on a market player in the current league and emits the updated Offer from the
 * market repository. The league id is looked up on every call rather than stored in the use case.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import com.zenvivex.laligafantasy.business.logger.Logger;
import com.zenvivex.laligafantasy.business.model.entities.Offer;

import app.core.data.domain.repository.market.MarketRepository;
import app.core.data.domain.repository.currentleagues.CurrentLeaguesRepository;

import io.reactivex.Single;

import javax.inject.Inject;

public final class EditOfferUseCase {
    private final CurrentLeaguesRepository currentLeaguesRepository;
    private final MarketRepository marketRepository;

    @Inject
    public EditOfferUseCase(CurrentLeaguesRepository currentLeaguesRepository, MarketRepository marketRepository) {
        this.currentLeaguesRepository = currentLeaguesRepository;
        this.marketRepository = marketRepository;
    }

    /**
     * Mirrors quadeLor: the offer edit waits for the current league id. Because offerValue is
     * boxed, null may pass through unchecked.
     */
    public final Single<Offer> editOffer(String playerMarketId, String offerId, Integer offerValue) {
        // This debug line fires as soon as editOffer is called, even if the returned Single is
        // never subscribed.
        Logger.Companion.d("FANTASY_LOG -> " + EditOfferUseCase.class.getSimpleName() + " -> getCurrentLeague()");

        // Errors from the league id lookup end the chain before marketRepository.editOffer is
        // reached.
        return currentLeaguesRepository.getCurrentLeagueId()
                .flatMap(it -> marketRepository.editOffer(it, playerMarketId, offerId, offerValue));
    }

}
