/*
 * Places a bid on a market player in the current league. It fetches the league id, then sends the
 * bid wrapped by runHandlingInvalidations with market-data invalidation only.
 */
package com.zenvivex.laligafantasy.business.use_cases

import app.market.PlayerMarketRepository
import com.zenvivex.laligafantasy.business.model.entities.Bid
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueIdUseCase
import com.zenvivex.laligafantasy.business.utils.MarketOperationsUtils
import io.reactivex.Single
import javax.inject.Inject

class MakeBidUseCase @Inject constructor(
    private val marketRepository: PlayerMarketRepository,
    private val getCurrentLeagueIdUseCase: GetCurrentLeagueIdUseCase,
    private val marketOperationsUtils: MarketOperationsUtils
) {

    /**
     * Steps run one after another here, and no owner team is looked up, so only market data is
     * invalidated.
     */
    fun execute(playerMarketId: String, bidValue: Int): Single<Bid> =
        getCurrentLeagueIdUseCase.execute().flatMap { currentLeagueId ->
            marketOperationsUtils.runHandlingInvalidations(
                marketRepository.makeBid(currentLeagueId, playerMarketId, bidValue),
                marketOperationsUtils.invalidateMarketData()
            )
        }
}
