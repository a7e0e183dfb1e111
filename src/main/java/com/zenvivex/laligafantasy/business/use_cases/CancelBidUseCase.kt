/*
 * Loads a bid on a player market entry in the current league and runs it through
 * MarketOperationsUtils with a market-data invalidation. Unlike the offer flows, it needs only the
 * league id, so nothing is zipped.
 */
package com.zenvivex.laligafantasy.business.use_cases

import com.zenvivex.laligafantasy.business.model.entities.Bid
import com.zenvivex.laligafantasy.business.model.errors.FantasyEmptyElementException
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueIdUseCase
import com.zenvivex.laligafantasy.business.utils.MarketOperationsUtils
import io.reactivex.Single
import javax.inject.Inject
import app.market.PlayerMarketRepository

class CancelBidUseCase @Inject constructor(
    private val marketRepository: PlayerMarketRepository,
    private val getCurrentLeagueIdUseCase: GetCurrentLeagueIdUseCase,
    private val marketOperationsUtils: MarketOperationsUtils
) {
    /**
     * For a non-null bidId, the bid load is chained after the current league id arrives, since
     * getBid needs that id. The invalidation here covers market data only, not teams.
     */
    fun execute(
        playerMarketId: String,
        bidId: String?
    ): Single<Bid> = when (bidId) {
        // A null bidId becomes an error Single, so no league id is ever requested.
        null -> Single.error(
            FantasyEmptyElementException(
                "${CancelBidUseCase::class.java.simpleName} - execute(" +
                        "playerMarketId: $playerMarketId, bidId: $bidId" +
                        ") - No bidId found"
            )
        )
        else -> getCurrentLeagueIdUseCase.execute()
            .flatMap { leagueId ->
                marketOperationsUtils.runHandlingInvalidations(
                    marketRepository.getBid(leagueId, playerMarketId, bidId),
                    marketOperationsUtils.invalidateMarketData()
                )
            }
    }
}
