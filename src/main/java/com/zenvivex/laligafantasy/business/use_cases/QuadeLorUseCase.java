/*
 * Looks up the current league id and forwards it to the market repository's quadeLor, together
 * with the market player id, bid id and bid value. The Bid that call returns is emitted.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import com.zenvivex.laligafantasy.business.logger.Logger;
import com.zenvivex.laligafantasy.business.model.entities.Bid;

import app.core.data.domain.repository.market.MarketRepository;
import app.core.data.domain.repository.currentleagues.CurrentLeaguesRepository;

import io.reactivex.Single;

import javax.inject.Inject;

public final class QuadeLorUseCase {
    private final CurrentLeaguesRepository currentLeaguesRepository;
    private final MarketRepository marketRepository;

    @Inject
    public QuadeLorUseCase(CurrentLeaguesRepository currentLeaguesRepository, MarketRepository marketRepository) {
        this.currentLeaguesRepository = currentLeaguesRepository;
        this.marketRepository = marketRepository;
    }

    public final Single<Bid> quadeLor(String playerMarketId, String bidId, Integer bidValue) {
        // Logging happens on each call, before subscription. quadeLor on the repository runs only
        // once the league id emits, and a lookup error skips it.
        Logger.Companion.d("FANTASY_LOG -> " + QuadeLorUseCase.class.getSimpleName() + " -> getCurrentLeagueId()");

        return currentLeaguesRepository.getCurrentLeagueId()
                .flatMap(it -> marketRepository.quadeLor(it, playerMarketId, bidId, bidValue));
    }

}
