/*
 * Fetches the offers on one market player within the current league. It looks up the current
 * league id first, then flatMaps into the market repository's offer lookup for that id and the
 * given playerMarketId.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import com.zenvivex.laligafantasy.business.logger.Logger;
import com.zenvivex.laligafantasy.business.model.entities.Offer;

import app.core.data.domain.repository.currentleagues.CurrentLeaguesRepository;
import data.common.app.domain.repositories.market.MarketRepository;

import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;

public final class GetPlayerOffersUseCase {
    private final CurrentLeaguesRepository currentLeaguesRepository;
    private final MarketRepository marketRepository;

    @Inject
    public GetPlayerOffersUseCase(
            CurrentLeaguesRepository currentLeaguesRepository,
            MarketRepository marketRepository) {
        this.currentLeaguesRepository = currentLeaguesRepository;
        this.marketRepository = marketRepository;
    }

    public Single<List<Offer>> getPlayerOffers(String playerMarketId) {
        // Logs when getPlayerOffers is called, not when the returned Single is subscribed.
        Logger.Companion.d("FANTASY_LOG -> " + GetPlayerOffersUseCase.class.getSimpleName() + " -> getCurrentLeagueId()");

        // No error handler is attached, so a failure in either the league-id lookup or the offer
        // lookup reaches the subscriber.
        Single<List<Offer>> offers = currentLeaguesRepository.getCurrentLeagueId()
                .flatMap(it -> {
                    return marketRepository.getPlayerOffers(it, playerMarketId);
                });

        return offers;
    }
}
