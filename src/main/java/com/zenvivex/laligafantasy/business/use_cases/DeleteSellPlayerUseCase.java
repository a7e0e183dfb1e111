/*
 * Withdraws a player market entry in the current league. The current league id is fetched first,
 * then handed with the market id to the market repository, whose operation state is the result.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import com.zenvivex.laligafantasy.business.logger.Logger;
import com.zenvivex.laligafantasy.business.model.enums.OperationState;

import app.core.data.domain.repository.market.MarketRepository;
import app.core.data.domain.repository.currentleagues.CurrentLeaguesRepository;

import io.reactivex.Single;

import javax.inject.Inject;

public final class DeleteSellPlayerUseCase {
    private final CurrentLeaguesRepository currentLeaguesRepository;
    private final MarketRepository marketRepository;

    @Inject
    public DeleteSellPlayerUseCase(CurrentLeaguesRepository currentLeaguesRepository,
            MarketRepository marketRepository) {
        this.currentLeaguesRepository = currentLeaguesRepository;
        this.marketRepository = marketRepository;
    }

    public final Single<OperationState> deleteSellPlayer(String playerMarketId) {
        // Logged as soon as the method is called. The repository call waits until the league id
        // Single emits, and a failed lookup skips it entirely.
        Logger.Companion.d("FANTASY_LOG -> " + DeleteSellPlayerUseCase.class.getSimpleName()
                + " -> getCurrentLeagueId()");
        return currentLeaguesRepository.getCurrentLeagueId()
                .flatMap(it -> marketRepository.deleteSellPlayer(it, playerMarketId));
    }

}
