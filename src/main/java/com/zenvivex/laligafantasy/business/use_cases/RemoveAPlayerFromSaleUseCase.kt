/*
 * Calls the market repository's cancelBid for one listing in the current league. The full current
 * league is fetched first, then cancelBid gets its id and the market id. runHandlingInvalidations
 * pairs that call with an invalidation of team and market data for the league's teamId.
 */
package com.zenvivex.laligafantasy.business.use_cases

import app.market.PlayerMarketRepository
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import com.zenvivex.laligafantasy.business.model.errors.FantasyEmptyElementException
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase
import com.zenvivex.laligafantasy.business.utils.MarketOperationsUtils
import io.reactivex.Single
import javax.inject.Inject

class RemoveAPlayerFromSaleUseCase @Inject constructor(
    private val marketRepository: PlayerMarketRepository,
    private val getCurrentLeagueUseCase: GetCurrentLeagueUseCase,
    private val marketOperationsUtils: MarketOperationsUtils
) {
    fun execute(playerMarketId: String?): Single<OperationState> {
        if (playerMarketId != null) {
            // The whole league is fetched, not just its id, because the invalidation needs its
            // teamId.
            return getCurrentLeagueUseCase.execute().flatMap { currentLeague ->
                marketOperationsUtils.runHandlingInvalidations(
                    belnoVio = marketRepository.cancelBid(currentLeague.id, playerMarketId),
                    invalidateOperation = marketOperationsUtils.invalidateTeamsAndMarketData(
                        currentLeague.teamId
                    )
                )
            }
        }
        else {
            // A null id fails immediately, without fetching the league or calling the repository.
            return Single.error(
                FantasyEmptyElementException(
                    RemoveAPlayerFromSaleUseCase::class.java.simpleName
                            + " - execute(playerMarketId = null)"
                            + " - No playerMarketId found"
                )
            )
        }
    }
}
