/*
 * Loads a loan offer by id within the current league and runs that load through
 * MarketOperationsUtils alongside an invalidation of team and market data. It follows the
 * buy-offer flow, but it identifies the player by playerTeamId and queries the loan repository
 * with only the league id and offerId.
 */
package com.zenvivex.laligafantasy.business.use_cases

import com.zenvivex.laligafantasy.business.model.entities.LoanOffer
import com.zenvivex.laligafantasy.business.model.errors.FantasyEmptyElementException
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase
import com.zenvivex.laligafantasy.business.utils.MarketOperationsUtils
import com.zenvivex.laligafantasy.business.utils.PlayersUtils
import io.reactivex.Single
import javax.inject.Inject
import loanoffer.LoanOfferRepository
import schedulers.SchedulerProvider

class CancelALoanOfferUseCase @Inject constructor(
    private val getCurrentLeagueUseCase: GetCurrentLeagueUseCase,
    private val loansRepository: LoanOfferRepository,
    private val marketOperationsUtils: MarketOperationsUtils,
    private val playersUtils: PlayersUtils
) {
    fun execute(
        playerTeamId: String,
        offerId: String?
    ): Single<LoanOffer> = when (offerId) {
        // A null offerId yields an error Single at once, without loading the league or the owner
        // team.
        null -> Single.error(
            FantasyEmptyElementException(
                "${CancelALoanOfferUseCase::class.java.simpleName} - execute(" +
                        "playerTeamId: $playerTeamId, offerId: $offerId" +
                        ") - No offerId found"
            )
        )
        else -> {
            val currentLeagueObservable = getCurrentLeagueUseCase.execute()
                .subscribeOn(SchedulerProvider.io())
            val playerOwnerObservable = playersUtils.getPlayerOwnerTeamByPlayerTeamId(
                playerTeamId
            )
                .subscribeOn(SchedulerProvider.io())
            // Both inputs are needed before the inner Single can be built. flatMap then subscribes
            // to whatever runHandlingInvalidations returns, whose invalidation targets the
            // league's teamId and the owner team's id.
            Single.zip(
                currentLeagueObservable, playerOwnerObservable
            ) { league, playerOwner ->
                marketOperationsUtils.runHandlingInvalidations(
                    loansRepository.getLoanOffer(league.id, offerId),
                    marketOperationsUtils.invalidateTeamsAndMarketData(
                        league.teamId, playerOwner.id
                    )
                )
            }.flatMap { it }
        }
    }
}
