/*
 * Sends a loan offer for a team's player in the current league. It works like the buy-offer flow
 * but needs only the league id. The league id and the player's owner team are fetched concurrently
 * on the io scheduler. The loan request is wrapped by runHandlingInvalidations with invalidation
 * for the owner team only.
 */
package com.zenvivex.laligafantasy.business.use_cases

import schedulers.SchedulerProvider
import com.zenvivex.laligafantasy.business.model.entities.LoanOffer
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueIdUseCase
import com.zenvivex.laligafantasy.business.utils.MarketOperationsUtils
import com.zenvivex.laligafantasy.business.utils.PlayersUtils
import io.reactivex.Single
import javax.inject.Inject
import loanoffer.LoanOfferRepository

class MakeALoanOfferUseCase @Inject constructor(
    private val loansRepository: LoanOfferRepository,
    private val playersUtils: PlayersUtils,
    private val marketOperationsUtils: MarketOperationsUtils,
    private val getCurrentLeagueIdUseCase: GetCurrentLeagueIdUseCase
) {

    /**
     * Zip yields a nested Single; flatMap { it } subscribes to the wrapped loan request and
     * returns its LoanOffer.
     */
    fun execute(playerTeamId: String, loanOfferValue: Int): Single<LoanOffer> =
        Single.zip(
            getCurrentLeagueIdUseCase.execute().subscribeOn(SchedulerProvider.io()),
            playerTeamId.run { playersUtils.getPlayerOwnerTeamByPlayerTeamId(this) }
                .subscribeOn(SchedulerProvider.io()),
            { currentLeagueId, playerOwnerTeam ->
                marketOperationsUtils.runHandlingInvalidations(
                    loansRepository.makeLoanOffer(currentLeagueId, playerTeamId, loanOfferValue),
                    marketOperationsUtils.invalidateTeamsAndMarketData(playerOwnerTeam.id)
                )
            })
            .flatMap { it }
}
