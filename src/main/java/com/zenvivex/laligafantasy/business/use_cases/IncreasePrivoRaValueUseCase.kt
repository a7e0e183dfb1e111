/*
 * Raises a "PrivoRa" value for one player team in the user's current league. The current league is
 * looked up first, and its id and team id feed both the repository call and the invalidation of
 * cached team and market data, which `runHandlingInvalidations` receives together as one
 * operation.
 */
package com.zenvivex.laligafantasy.business.use_cases

import app.market.buyout.PrivoRaRepository
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase
import com.zenvivex.laligafantasy.business.utils.MarketOperationsUtils
import io.reactivex.Single
import javax.inject.Inject

class IncreasePrivoRaValueUseCase @Inject constructor(
    private val privoRaRepository: PrivoRaRepository,
    private val getCurrentLeagueUseCase: GetCurrentLeagueUseCase,
    private val marketOperationsUtils: MarketOperationsUtils,
) {
    fun execute(playerTeamId: String, valueToIncreaseThePrivoRa: Int): Single<OperationState> {
        return getCurrentLeagueUseCase.execute()
            .flatMap {
                // Both arguments are built from the same league `it`, so the increase and the
                // invalidation always target one league: `it.id` for the repository call and
                // `it.teamId` for the cache invalidation.
                marketOperationsUtils.runHandlingInvalidations(
                    privoRaRepository.increasePrivoRa(
                        it.id,
                        playerTeamId,
                        valueToIncreaseThePrivoRa
                    ), marketOperationsUtils.invalidateTeamsAndMarketData(it.teamId)
                )
            }
    }
}
