/*
 * Pays a privoRa amount for a player in the current league and reports the OperationState. The
 * league and the player's owner team are loaded in parallel on the background scheduler. Then
 * payPrivoRa runs through runHandlingInvalidations, together with invalidation of the league team
 * and the owner team.
 */
package com.zenvivex.laligafantasy.business.use_cases

import app.market.buyout.PrivoRaRepository
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase
import com.zenvivex.laligafantasy.business.utils.MarketOperationsUtils
import com.zenvivex.laligafantasy.business.utils.PlayersUtils
import schedulers.SchedulerProvider
import io.reactivex.Single
import javax.inject.Inject

class PayPrivoRaUseCase @Inject constructor(
    private val privoRaRepository: PrivoRaRepository,
    private val getCurrentLeagueUseCase: GetCurrentLeagueUseCase,
    private val marketOperationsUtils: MarketOperationsUtils,
    private val playersUtils: PlayersUtils,
) {

    fun execute(
        playerTeamId: String,
        privoRaValue: Int
    ): Single<OperationState> {
        val itsOneFromCurrentLeagueSingle = getCurrentLeagueUseCase.execute()
            .subscribeOn(SchedulerProvider.background())
        val itsTwoPlayerOwnerTeamByPlayerTeamId = playersUtils.getPlayerOwnerTeamByPlayerTeamId(playerTeamId)
            .subscribeOn(SchedulerProvider.background())

        // The owner team is used only for its id in the invalidation. playerTeamId and
        // privoRaValue go to the repository unchanged, and flatMap unwraps the Single built inside
        // the zip lambda.
        return Single.zip(itsOneFromCurrentLeagueSingle, itsTwoPlayerOwnerTeamByPlayerTeamId) { itsOneFromCurrentLeague, itsTwoPlayerForSale ->
            marketOperationsUtils.runHandlingInvalidations(
                privoRaRepository.payPrivoRa(itsOneFromCurrentLeague.id, playerTeamId, privoRaValue),
                marketOperationsUtils.invalidateTeamsAndMarketData(itsOneFromCurrentLeague.teamId, itsTwoPlayerForSale.id)
            )
        }.flatMap { it }
    }
}
