/*
 * Puts a player from the user's team up for sale in the currently selected league. The league id
 * is resolved first and then handed, with the player-team id and asking value, to the market
 * repository, whose PlayerMarket result is returned.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import com.zenvivex.laligafantasy.business.logger.Logger;
import com.zenvivex.laligafantasy.business.model.entities.PlayerMarket;

import app.core.data.domain.repository.currentleagues.CurrentLeaguesRepository;
import app.fantasy.core.data.repository.market.MarketRepository;

import io.reactivex.Single;

import javax.inject.Inject;

public final class SellPlayerUseCase {
    private final CurrentLeaguesRepository currentLeaguesRepository;
    private final MarketRepository marketRepository;

    @Inject
    public SellPlayerUseCase(CurrentLeaguesRepository currentLeaguesRepository, MarketRepository marketRepository) {
        this.currentLeaguesRepository = currentLeaguesRepository;
        this.marketRepository = marketRepository;
    }

    /**
     * Logging happens at call time, not at subscription. sellValue is a boxed Integer forwarded
     * untouched, so a null reaches the market repository as is.
     */
    public final Single<PlayerMarket> sellPlayer(String playerTeamId, Integer sellValue) {
        Logger.Companion.d("FANTASY_LOG -> " + SellPlayerUseCase.class.getSimpleName() + " -> getCurrentLeagueId()");
        Single<String> currentLeagueIdSingle = currentLeaguesRepository.getCurrentLeagueId();
        return currentLeagueIdSingle.flatMap(it -> marketRepository.sellPlayer(it, playerTeamId, sellValue));
    }
}
