/*
 * Lists a player for sale at a given value in the current league through relistPlayerForSale and
 * returns the PlayerMarket entry.
 */
package com.zenvivex.laligafantasy.business.use_cases

import app.market.PlayerMarketRepository
import com.zenvivex.laligafantasy.business.model.entities.PlayerMarket
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase
import com.zenvivex.laligafantasy.business.utils.MarketOperationsUtils
import io.reactivex.Single
import javax.inject.Inject

class PutAPlayerOnSaleUseCase @Inject constructor(
    private val marketRepository: PlayerMarketRepository,
    private val getCurrentLeagueUseCase: GetCurrentLeagueUseCase,
    private val marketOperationsUtils: MarketOperationsUtils,
) {

    fun execute(playerTeamId: String, sellValue: Int): Single<PlayerMarket> {
        // No owner lookup is made here, so only the league's own team is passed for invalidation.
        // The steps run one after another, and no subscribeOn is applied in this method.
        return getCurrentLeagueUseCase.execute().flatMap { league ->
            marketOperationsUtils.runHandlingInvalidations(
                marketRepository.relistPlayerForSale(league.id, playerTeamId, sellValue),
                marketOperationsUtils.invalidateTeamsAndMarketData(league.teamId)
            )
        }
    }
}
