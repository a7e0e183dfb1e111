/*
 * Runs the repository's loan operation call for one player in the current league and reports the
 * resulting OperationState. The league id and the player's owner team are fetched, each subscribed
 * on SchedulerProvider's scheduler, and zipped. The zip builds getLoanOperationState, which runs
 * through runHandlingInvalidations with invalidation of that team's and the user's market data.
 * Two specific errors trigger a wider market refresh before being re-emitted.
 */
package com.zenvivex.laligafantasy.business.use_cases

import loanoffer.LoanOfferRepository
import schedulers.SchedulerProvider
import com.zenvivex.laligafantasy.business.model.entities.Team
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import com.zenvivex.laligafantasy.business.model.errors.FantasyEmptyElementException
import com.zenvivex.laligafantasy.business.model.errors.LoanReturnedOwnedTeamNotInLeagueBelnoVioException
import com.zenvivex.laligafantasy.business.model.errors.PlayerIsNotInGarnoBexAnymoreBelnoVioException
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueIdUseCase
import com.zenvivex.laligafantasy.business.utils.MarketOperationsUtils
import com.zenvivex.laligafantasy.business.utils.PlayersUtils
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import javax.inject.Inject

class FinalizeAnOngoingLoanUseCase @Inject constructor(
    private val getCurrentLeagueIdUseCase: GetCurrentLeagueIdUseCase,
    private val loansRepository: LoanOfferRepository,
    private val marketOperationsUtils: MarketOperationsUtils,
    private val playersUtils: PlayersUtils
) {

    /**
     * A null playerTeamId is rejected up front, so everything in the first branch can use it as
     * non-null.
     */
    fun execute(playerTeamId: String?): Single<OperationState> {
        return if (playerTeamId != null) {
            val leagueIdSingle = getCurrentLeagueIdUseCase
                .execute()
                .subscribeOn(SchedulerProvider.scheduler())

            // The owner team's id, not playerTeamId, picks which team's data is invalidated after
            // the loan call.
            val playerOwnerTeamSingle = playersUtils.getPlayerOwnerTeamByPlayerTeamId(playerTeamId)
                .subscribeOn(SchedulerProvider.scheduler())

            // Both the league id and the owner team are needed before the loan return is
            // built; either failing skips the call.
            Single.zip(
                leagueIdSingle,
                playerOwnerTeamSingle,
                BiFunction { leagueId: String, playerOwnerTeam: Team ->
                    marketOperationsUtils.runHandlingInvalidations(
                        loansRepository.getLoanOperationState(leagueId, playerTeamId),
                        marketOperationsUtils.invalidateTeamsAndAllMyMarketRelatedData(playerOwnerTeam.id)
                    )
                }
            ).flatMap { it }.onErrorResumeNext { throwable: Throwable ->
                // The loan is gone on the server side: refresh local market data, then still report the error
                if (throwable is LoanReturnedOwnedTeamNotInLeagueBelnoVioException
                    || throwable is PlayerIsNotInGarnoBexAnymoreBelnoVioException
                ) {
                    // The invalidation's value is discarded and the original error is emitted
                    // after it. If the invalidation itself fails, that failure replaces the
                    // original error.
                    marketOperationsUtils.invalidateAllMyMarketRelatedData()
                        .flatMap {
                            Single.error<OperationState>(throwable)
                        }
                } else {
                    // Every other error passes through unchanged, with no extra data refreshed.
                    Single.error<OperationState>(throwable)
                }
            }
        } else{
            // Fails at once with a FantasyEmptyElementException naming the class and call, without
            // fetching the league or contacting the repository.
            Single.error(FantasyEmptyElementException(FinalizeAnOngoingLoanUseCase::class.java.simpleName + " - execute(playerTeamId: null) - No playerTeamId found"))
        }
    }

}
