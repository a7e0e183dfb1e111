/*
 * Places a buy offer on a market player in the current league, with an optional barter player. The
 * current league and the player's owner team are loaded concurrently on the io scheduler. Their
 * zip builds the offer request wrapped by runHandlingInvalidations, along with invalidation for
 * the user's team, the owner team and market data. That wrapped request is itself a Single.
 */
package com.zenvivex.laligafantasy.business.use_cases

import app.market.PlayerMarketRepository
import schedulers.SchedulerProvider
import com.zenvivex.laligafantasy.business.model.entities.BuyOffer
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase
import com.zenvivex.laligafantasy.business.utils.MarketOperationsUtils
import com.zenvivex.laligafantasy.business.utils.PlayersUtils
import io.reactivex.Single
import javax.inject.Inject

class MakeABuyOfferUseCase @Inject constructor(
    private val marketRepository: PlayerMarketRepository,
    private val getCurrentLeagueUseCase: GetCurrentLeagueUseCase,
    private val marketOperationsUtils: MarketOperationsUtils,
    private val playersUtils: PlayersUtils
) {

    /**
     * The zip emits a Single<Single<BuyOffer>>, so flatMap { it } is what subscribes to the
     * wrapped offer request and yields the BuyOffer.
     */
    fun execute(
        playerMarketId: String, offerValue: Int, barterPlayerTeamId: String?
    ): Single<BuyOffer> =
        Single.zip(
            getCurrentLeagueUseCase.execute().subscribeOn(SchedulerProvider.io()),
            playerMarketId.run { playersUtils.getPlayerOwnerTeamByPlayerMarketId(this) }
                .subscribeOn(SchedulerProvider.io()),
            { currentLeague, playerOwnerTeam ->
                marketOperationsUtils.runHandlingInvalidations(
                    when {
                        // Both branches call makeBuyOffer with the same first three arguments; the
                        // else branch passes null, the same value barterPlayerTeamId has there.
                        barterPlayerTeamId != null ->
                            marketRepository.makeBuyOffer(
                                currentLeague.id, playerMarketId, offerValue, barterPlayerTeamId
                            )
                        else ->
                            marketRepository.makeBuyOffer(
                                currentLeague.id, playerMarketId, offerValue, null
                            )
                    }, marketOperationsUtils.invalidateTeamsAndMarketData(currentLeague.teamId, playerOwnerTeam.id)
                )
            }).flatMap { it }
}
