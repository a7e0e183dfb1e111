/*
 * Withdraws a market listing from sale. The steps run in order: get the current league id, find
 * the owning team's id in that league's markets, then call withdrawFromSale with the league and
 * team ids. That call is passed to runHandlingInvalidations together with a market-data
 * invalidation. Each step waits on the previous Single. A null market id fails at once.
 */
package com.zenvivex.laligafantasy.business.use_cases

import app.market.PlayerMarketRepository
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import com.zenvivex.laligafantasy.business.model.errors.FantasyEmptyElementException
import com.zenvivex.laligafantasy.business.model.errors.PlayerIsNotInMarketAnymoreException
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueIdUseCase
import com.zenvivex.laligafantasy.business.utils.MarketOperationsUtils
import io.reactivex.Single
import javax.inject.Inject

class RejectAllOffersForAPlayerUseCase @Inject constructor(
    private val marketRepository: PlayerMarketRepository,
    private val getCurrentLeagueIdUseCase: GetCurrentLeagueIdUseCase,
    private val marketOperationsUtils: MarketOperationsUtils
) {
    /**
     * Maps the league's market list to the team id of the entry whose id matches playerMarketId.
     * For example, entries "a" and "b" with playerMarketId "b" yield b's team id. If there is no
     * match, or the team or its id is null, the throw inside map makes the Single fail with
     * PlayerIsNotInMarketAnymoreException.
     */
    private fun getPlayerTeamId(currentLeagueId: String, playerMarketId: String) =
        marketRepository.fetchPlayerMarkets(currentLeagueId).map {
            it.firstOrNull { playerMarket -> playerMarket.id == playerMarketId }?.playerTeam?.id
                ?: throw PlayerIsNotInMarketAnymoreException(
                    this::class.java.simpleName
                )
        }

    fun execute(playerMarketId: String?): Single<OperationState> {
        if (playerMarketId != null) {
            return getCurrentLeagueIdUseCase.execute().flatMap { currentLeagueId ->
                getPlayerTeamId(currentLeagueId = currentLeagueId, playerMarketId = playerMarketId).flatMap { playerTeamId ->
                    marketOperationsUtils.runHandlingInvalidations(
                        belnoVio = marketRepository.withdrawFromSale(currentLeagueId, playerTeamId),
                        invalidateOperation = marketOperationsUtils.invalidateMarketData()
                    )
                }
            }
        }
        else {
            // No repository is called on this path. The error carries the class name and notes the
            // null argument.
            return Single.error(
                FantasyEmptyElementException(
                    RejectAllOffersForAPlayerUseCase::class.java.simpleName
                            + " - execute(playerMarketId: null)"
                            + " - No playerMarketId found"
                )
            )
        }
    }

}
