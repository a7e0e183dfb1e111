/*
 * Removes the stored data for one fantastic team and reports the outcome. execute starts the data
 * removal and the current-league lookup together, and decides whether to clear the current league
 * only after both finish. The removal deletes the team, clears its lineup recovery status and
 * drops the in-app review checks kept for the current user under that id. An error in any step
 * makes the returned Single fail instead of emitting an OperationState.
 */
package com.zenvivex.laligafantasy.business.use_cases.fantastic

import app.currentleague.CurrentLeagueRepository
import app.inappreview.InAppReviewChecksRepository
import app.lineup2.RecoveryRepository
import app.user.repo.UserRepository
import schedulers.SchedulerProvider
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueIdUseCase
import fantastic2.FantasticTeamRepository2
import io.reactivex.Single
import pririro.LeagueWeekRepository
import javax.inject.Inject

class QuitFromTorneRoUseCase @Inject constructor(
    private val fantasticTeamsRepository: FantasticTeamRepository2,
    private val userRepository: UserRepository,
    private val userHasMetConditionsToRequestInAppReviewRepository: InAppReviewChecksRepository,
    private val userHasScoredMoreThanNPointsLastWeekRepository: LeagueWeekRepository,
    private val getCurrentLeagueIdUseCase: GetCurrentLeagueIdUseCase,
    internal val currentLeagueRepository: CurrentLeagueRepository,
    private val fantasticTeamLineupRecoveryStatusRepository: RecoveryRepository,
) {

    /**
     * Subscribes to the three clean-up sources and emits Unit only once all have succeeded. The
     * zip ignores their values, so a false from the review-check removal still completes normally.
     */
    private fun removeTorneRoRelatedData(fantasticTeamId: String): Single<Unit> {
        val teamDeleted = fantasticTeamsRepository.deleteTeam(fantasticTeamId)
            .subscribeOn(SchedulerProvider.io())
        val lineupStatusCleared = fantasticTeamLineupRecoveryStatusRepository.clearRecoveryStatus(fantasticTeamId)
            .subscribeOn(SchedulerProvider.io())
        val checksRemoved = removeInAppReviewChecks(fantasticTeamId)
            .subscribeOn(SchedulerProvider.io())
        return Single.zip(
            teamDeleted,
            lineupStatusCleared,
            checksRemoved
        ) { _, _, _ ->
        }
    }

    /**
     * The current user is looked up first because both review-check stores take the user's fantasy
     * id together with the removed id. The result is true only when both clears report true.
     */
    private fun removeInAppReviewChecks(leagueToBeRemovedId: String) =
        userRepository.getCurrentUser()
            .flatMap { user ->
                val metConditions = userHasMetConditionsToRequestInAppReviewRepository.removeAllConditions(user.fantasyUserId, leagueToBeRemovedId)
                val scoredLastWeek = userHasScoredMoreThanNPointsLastWeekRepository.clearWeek(user.fantasyUserId, leagueToBeRemovedId)
                Single.zip(
                    metConditions,
                    scoredLastWeek,
                    { operationAResult: Boolean, operationBResult: Boolean ->
                        operationAResult && operationBResult
                    }
                )
            }

    /**
     * The zip emits only after every removal step has succeeded, so any clearing of the current
     * league happens after the removal. The lambda returns a Single, which flatMap then subscribes
     * to. For example, if the current league id is "x" and fantasticTeamId is "x", the result is
     * whatever clearCurrentLeague emits; otherwise it is SUCCESS.
     */
    fun execute(fantasticTeamId: String)
        : Single<OperationState> {
        val teamRemoved = removeTorneRoRelatedData(fantasticTeamId)
            .subscribeOn(SchedulerProvider.io())
        val currentLeagueId = getCurrentLeagueIdUseCase.execute()
            .subscribeOn(SchedulerProvider.io())
        // Quitting the league that is currently selected also clears the current league
        return Single.zip(teamRemoved, currentLeagueId){_:Unit,
                                                        currentLeagueId: String ->
            if(currentLeagueId == fantasticTeamId)
                currentLeagueRepository.clearCurrentLeague()
            else
                Single.just(OperationState.SUCCESS)
        }.flatMap {it}
    }
}
