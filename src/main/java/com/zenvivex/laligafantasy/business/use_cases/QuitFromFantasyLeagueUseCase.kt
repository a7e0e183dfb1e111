/*
 * Leaves a fantasy league and clears the per-league state tied to it, keyed by the current user's
 * fantasyUserId and the league id. execute first deletes the league and its captain-selector
 * last-shown date. It then clears the in-app review checks while reading the current league id.
 * Finally it clears the stored current league if that league is the one removed. Each parallel
 * pair is joined with Single.zip, so both sides must emit before the chain continues.
 */
package com.zenvivex.laligafantasy.business.use_cases

import com.zenvivex.laligafantasy.business.model.enums.OperationState
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueIdUseCase
import app.currentleague.CurrentLeagueRepository
import app.inappreview.InAppReviewChecksRepository
import io.reactivex.Single
import javax.inject.Inject
import app.lastshown.LastShownRepository
import app.league2.LeagueRepository2
import pririro.LeagueWeekRepository
import schedulers.SchedulerProvider
import app.user.repo.UserRepository

class QuitFromFantasyLeagueUseCase @Inject constructor(
    private val fantasyLeaguesRepository: LeagueRepository2,
    private val captainSelectorCTARepository: LastShownRepository,
    private val userRepository: UserRepository,
    private val userHasMetConditionsToRequestInAppReviewRepository: InAppReviewChecksRepository,
    private val userHasScoredMoreThanNPointsLastWeekRepository: LeagueWeekRepository,
    private val getCurrentLeagueIdUseCase: GetCurrentLeagueIdUseCase,
    private val currentLeagueRepository: CurrentLeagueRepository,
) {

    /**
     * Fetches the current user first because the last-shown date is stored per user and per
     * league; an error from either call goes on to the caller.
     */
    private fun removeCaptainSelectorCTALastShownDate(leagueToBeRemovedId: String): Single<Boolean> {
        return userRepository.getCurrentUser()
            .flatMap { user ->
                captainSelectorCTARepository.clearLastShownDate(
                    userId = user.fantasyUserId,
                    leagueId = leagueToBeRemovedId,
                )
            }
    }

    private fun removeFantasyLeague(fantasyLeagueId: String): Single<OperationState> {
        val op1 = fantasyLeaguesRepository.deleteLeague(fantasyLeagueId)
            .subscribeOn(SchedulerProvider.background())
        val op2 = removeCaptainSelectorCTALastShownDate(fantasyLeagueId)
            .subscribeOn(SchedulerProvider.background())

        // Each operation has its own background scheduler, so the two run concurrently. Their
        // results are ignored, and an error from either one turns the whole result into FAILED.
        return Single.zip(op1, op2) { _, _ ->
            OperationState.SUCCESS
        }
            .onErrorReturnItem(OperationState.FAILED)
    }

    private fun removeInAppReviewChecks(leagueToBeRemovedId: String): Single<Boolean> {
        return userRepository.getCurrentUser()
            .flatMap { user ->
                val operationA = userHasMetConditionsToRequestInAppReviewRepository
                    .removeAllConditions(
                        userId = user.fantasyUserId,
                        leagueId = leagueToBeRemovedId,
                    )

                val operationB = userHasScoredMoreThanNPointsLastWeekRepository
                    .clearWeek(
                        userId = user.fantasyUserId,
                        leagueId = leagueToBeRemovedId,
                    )

                // Gives true only when both removals report true, so true and false gives false;
                // errors are not caught here and reach execute.
                Single.zip(operationA, operationB) { operationAResult, operationBResult ->
                    operationAResult && operationBResult
                }
            }
    }

    fun execute(fantasyLeagueId: String): Single<OperationState> {
        return removeFantasyLeague(fantasyLeagueId).flatMap {
            val op1 = removeInAppReviewChecks(fantasyLeagueId).subscribeOn(SchedulerProvider.background())
            val op2 = getCurrentLeagueIdUseCase.execute().subscribeOn(SchedulerProvider.background())
            // Keeps only the current league id; the Boolean from the review-check cleanup is
            // dropped.
            Single.zip(op1, op2) { _, currentLeagueId -> currentLeagueId }
        }.flatMap { currentLeagueId ->
            // The current league is only cleared when it is the one being left.
            if (currentLeagueId == fantasyLeagueId) {
                // In this branch execute returns whatever state clearCurrentLeague emits.
                currentLeagueRepository.clearCurrentLeague()
            } else {
                Single.just(OperationState.SUCCESS)
            }
        }
    }
}
