/*
 * Changes the amount, and optionally the barter player, of an existing buy offer in the current
 * league. The current league and the team that owns the market player are fetched side by side.
 * The offer change is then handed to runHandlingInvalidations, along with invalidation of both the
 * league's own team and the owner team.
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

class EditABuyOfferUseCase @Inject constructor(
    private val marketRepository: PlayerMarketRepository,
    private val getCurrentLeagueUseCase: GetCurrentLeagueUseCase,
    private val marketOperationsUtils: MarketOperationsUtils,
    private val playersUtils: PlayersUtils
) {
    fun execute(
        playerMarketId: String,
        newOfferValue: Int,
        offerId: String,
        barterPlayerTeamId: String?
    ): Single<BuyOffer> =
        Single.zip(
            getCurrentLeagueUseCase.execute().subscribeOn(SchedulerProvider.scheduler()),
            playersUtils.getPlayerOwnerTeamByPlayerMarketId(playerMarketId).subscribeOn(SchedulerProvider.scheduler()),
            { league, playerOwnerTeam ->
                marketOperationsUtils.runHandlingInvalidations(
                    if (barterPlayerTeamId != null)
                        marketRepository.modifyBuyOffer(
                            league.id,
                            playerMarketId,
                            offerId,
                            newOfferValue,
                            barterPlayerTeamId
                        )
                    else
                        marketRepository.modifyBuyOffer(
                            league.id,
                            playerMarketId,
                            offerId,
                            newOfferValue,
                            null
                        ),
                    marketOperationsUtils.invalidateTeamsAndMarketData(
                        league.teamId,
                        playerOwnerTeam.id
                    )
                )
            }).flatMap { it }
}
