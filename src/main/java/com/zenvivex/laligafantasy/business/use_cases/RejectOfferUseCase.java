/*
 * Rejects an offer on a market listing within the currently selected league. The current league id
 * is fetched first and then passed, together with the listing and offer ids, to the market
 * repository, whose Offer result is returned as a Single.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import com.zenvivex.laligafantasy.business.logger.Logger;
import com.zenvivex.laligafantasy.business.model.entities.Offer;

import app.core.data.domain.repository.currentleagues.CurrentLeaguesRepository;
import app.fantasy.core.data.repository.market.MarketRepository;

import io.reactivex.Single;

import javax.inject.Inject;

public final class RejectOfferUseCase {
    private final CurrentLeaguesRepository currentLeaguesRepository;
    private final MarketRepository marketRepository;

    @Inject
    public RejectOfferUseCase(CurrentLeaguesRepository currentLeaguesRepository, MarketRepository marketRepository) {
        this.currentLeaguesRepository = currentLeaguesRepository;
        this.marketRepository = marketRepository;
    }

    /**
     * The debug log is written when this method is called, not when the Single is subscribed. An
     * error from the league-id lookup ends the chain before the market repository is asked to
     * reject anything.
     */
    public final Single<Offer> rejectOffer(String playerMarketId, String offerId) {
        Logger.Companion.d("FANTASY_LOG -> " + RejectOfferUseCase.class.getSimpleName() + " -> getCurrentLeagueId()");
        Single<String> currentLeagueIdSingle = currentLeaguesRepository.getCurrentLeagueId();
        return currentLeagueIdSingle.flatMap(it -> marketRepository.rejectOffer(it, playerMarketId, offerId));
    }
}
