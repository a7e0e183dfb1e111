/*
 * Looks up a buy offer for a player market entry within the current league, and runs that lookup
 * through MarketOperationsUtils together with an invalidation of data for two teams. A null
 * offerId short-circuits to an error. Otherwise the current league and the player's owning team
 * are loaded in parallel and combined before the lookup starts.
 */
package com.zenvivex.laligafantasy.business.use_cases

import com.zenvivex.laligafantasy.business.model.entities.BuyOffer
import com.zenvivex.laligafantasy.business.model.errors.FantasyEmptyElementException
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase
import com.zenvivex.laligafantasy.business.utils.MarketOperationsUtils
import com.zenvivex.laligafantasy.business.utils.PlayersUtils
import io.reactivex.Single
import javax.inject.Inject
import app.market.PlayerMarketRepository
import schedulers.SchedulerProvider

class CancelABuyOfferUseCase @Inject constructor(
    private val marketRepository: PlayerMarketRepository,
    private val getCurrentLeagueUseCase: GetCurrentLeagueUseCase,
    private val marketOperationsUtils: MarketOperationsUtils,
    private val playersUtils: PlayersUtils
) {
    fun execute(
        playerMarketId: String,
        offerId: String?
    ): Single<BuyOffer> = when (offerId) {
        // The error is returned as an error Single rather than thrown, so callers see it through
        // onError, and no repository or league lookup is touched.
        null -> Single.error(
            FantasyEmptyElementException(
                "${CancelABuyOfferUseCase::class.java.simpleName} - execute(" +
                        "playerMarketId: $playerMarketId, offerId: $offerId" +
                        ") - No offerId found"
            )
        )
        else -> {
            val currentLeagueObservable = getCurrentLeagueUseCase.execute()
                .subscribeOn(SchedulerProvider.io())
            val playerOwnerObservable = playersUtils.getPlayerOwnerTeamByPlayerMarketId(
                playerMarketId
            )
                .subscribeOn(SchedulerProvider.io())
            // The zip function returns a Single, so flatMap is needed to subscribe to it. The
            // league supplies both the league id and its teamId, and the owner lookup supplies the
            // other team to invalidate.
            Single.zip(
                currentLeagueObservable, playerOwnerObservable
            ) { league, playerOwner ->
                marketOperationsUtils.runHandlingInvalidations(
                    marketRepository.fetchBuyOffer(
                        league.id, playerMarketId, offerId
                    ),
                    marketOperationsUtils.invalidateTeamsAndMarketData(
                        league.teamId, playerOwner.id
                    )
                )
            }.flatMap { it }
        }
    }
}
