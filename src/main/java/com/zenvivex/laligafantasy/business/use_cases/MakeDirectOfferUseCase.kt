/*
 * Places a direct offer on a player in the user's current league, optionally with a barter player,
 * and returns the resulting BuyOffer. The current league and the owner team of the targeted player
 * are fetched in parallel on the background scheduler and then zipped. The repository call and the
 * invalidation of both the league's team and the owner team are then handed to
 * runHandlingInvalidations.
 */
package com.zenvivex.laligafantasy.business.use_cases

import app.market.PlayerMarketRepository
import com.zenvivex.laligafantasy.business.model.entities.BuyOffer
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase
import com.zenvivex.laligafantasy.business.utils.MarketOperationsUtils
import com.zenvivex.laligafantasy.business.utils.PlayersUtils
import schedulers.SchedulerProvider
import io.reactivex.Single
import javax.inject.Inject

class MakeDirectOfferUseCase @Inject constructor(
    private val marketRepository: PlayerMarketRepository,
    private val getCurrentLeagueUseCase: GetCurrentLeagueUseCase,
    private val marketOperationsUtils: MarketOperationsUtils,
    private val playersUtils: PlayersUtils,
) {

    fun execute(
        playerTeamId: String,
        offerValue: Int,
        barterPlayerTeamId: String?
    ): Single<BuyOffer> {
        val itsOneFromCurrentLeagueSingle = getCurrentLeagueUseCase.execute()
            .subscribeOn(SchedulerProvider.background())
        val itsTwoPlayerOwnerTeamByPlayerTeamId = playersUtils.getPlayerOwnerTeamByPlayerTeamId(playerTeamId)
            .subscribeOn(SchedulerProvider.background())

        // zip waits for both lookups, and if either fails the error passes on and no offer is
        // sent. The lambda returns a Single, so flatMap unwraps the nested Single into the
        // BuyOffer.
        return Single.zip(itsOneFromCurrentLeagueSingle, itsTwoPlayerOwnerTeamByPlayerTeamId) { itsOneFromCurrentLeague, itsTwoPlayerForSale ->
            marketOperationsUtils.runHandlingInvalidations(
                if (barterPlayerTeamId != null){
                    marketRepository.makeSwapOffer(itsOneFromCurrentLeague.id, playerTeamId, offerValue, barterPlayerTeamId)
                }else {
                    marketRepository.makeSwapOffer(itsOneFromCurrentLeague.id, playerTeamId, offerValue, null)
                },
                marketOperationsUtils.invalidateTeamsAndMarketData(itsOneFromCurrentLeague.teamId, itsTwoPlayerForSale.id)
            )
        }.flatMap { it }
    }
}
