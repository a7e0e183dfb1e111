/*
 * Changes the amount of an existing bid in the current league. The league id is resolved first,
 * and the bid update and the market invalidation are then handed to runHandlingInvalidations
 * together.
 */
package com.zenvivex.laligafantasy.business.use_cases

import app.market.PlayerMarketRepository
import com.zenvivex.laligafantasy.business.model.entities.Bid
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueIdUseCase
import com.zenvivex.laligafantasy.business.utils.MarketOperationsUtils
import io.reactivex.Single
import javax.inject.Inject

class EditABidUseCase @Inject constructor(
    private val marketRepository: PlayerMarketRepository,
    private val getCurrentLeagueIdUseCase: GetCurrentLeagueIdUseCase,
    private val marketOperationsUtils: MarketOperationsUtils
) {
    /**
     * Both arguments are created only once the league id arrives, so an error resolving the league
     * skips the update entirely.
     */
    fun execute(playerMarketId: String, newBidValue: Int, bidId: String): Single<Bid> =
        getCurrentLeagueIdUseCase.execute()
            .flatMap { leagueId ->
                marketOperationsUtils.runHandlingInvalidations(
                    marketRepository.updateBid(leagueId, playerMarketId, bidId, newBidValue),
                    marketOperationsUtils.invalidateMarketData()
                )
            }
}
