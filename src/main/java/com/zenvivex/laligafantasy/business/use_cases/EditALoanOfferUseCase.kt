/*
 * Changes the value of an existing loan offer in the current league, then refreshes team and
 * market data for the team that owns the player. The league id and the owner team are fetched
 * separately, each subscribed on SchedulerProvider's scheduler, and then zipped. Once both values
 * are known, the repository's editLoanOffer call is built and passed to runHandlingInvalidations
 * together with the invalidation for the owner team's id.
 */
package com.zenvivex.laligafantasy.business.use_cases

import loanoffer.LoanOfferRepository
import schedulers.SchedulerProvider
import com.zenvivex.laligafantasy.business.model.entities.LoanOffer
import com.zenvivex.laligafantasy.business.model.entities.Team
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueIdUseCase
import com.zenvivex.laligafantasy.business.utils.MarketOperationsUtils
import com.zenvivex.laligafantasy.business.utils.PlayersUtils
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import javax.inject.Inject

class EditALoanOfferUseCase @Inject constructor(
    private val loansRepository: LoanOfferRepository,
    private val getCurrentLeagueIdUseCase: GetCurrentLeagueIdUseCase,
    private val marketOperationsUtils: MarketOperationsUtils,
    private val playersUtils: PlayersUtils
) {

    fun execute(playerTeamId: String, newOfferValue: Int, offerId: String): Single<LoanOffer> {
        val leagueIdSingle = getCurrentLeagueIdUseCase
            .execute()
            .subscribeOn(SchedulerProvider.scheduler())

        val playerOwnerTeamSingle = playersUtils.getPlayerOwnerTeamByPlayerTeamId(playerTeamId)
            .subscribeOn(SchedulerProvider.scheduler())

        // The zip yields a Single that wraps another Single, so the trailing flatMap flattens it.
        // If either source fails, the edit is never built or run.
        return Single.zip(
            leagueIdSingle,
            playerOwnerTeamSingle,
            BiFunction { leagueId: String, playerOwnerTeam: Team ->
                marketOperationsUtils.runHandlingInvalidations(
                    loansRepository.editLoanOffer(leagueId, offerId, newOfferValue),
                    marketOperationsUtils.invalidateTeamsAndMarketData(playerOwnerTeam.id)
                )
            }
        ).flatMap { it }
    }

}
