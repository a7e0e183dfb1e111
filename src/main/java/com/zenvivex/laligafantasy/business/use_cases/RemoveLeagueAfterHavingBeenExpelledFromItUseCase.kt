/*
 * Cleans up local data for a league the user was expelled from. execute first removes the league
 * record and the captain selector CTA last-shown date in parallel. It then clears that league's
 * in-app review checks while fetching the current league id. Finally, it clears the current league
 * if it is the removed one. Only the first stage turns errors into FAILED; errors from later
 * stages reach the caller as a failed Single.
 */
package com.zenvivex.laligafantasy.business.use_cases

import app.currentleague.CurrentLeagueRepository
import app.inappreview.InAppReviewChecksRepository
import app.lastshown.LastShownRepository
import app.league2.LeagueRepository2
import app.user.repo.UserRepository
import schedulers.SchedulerProvider
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueIdUseCase
import io.reactivex.Single
import javax.inject.Inject
import pririro.LeagueWeekRepository

class RemoveLeagueAfterHavingBeenExpelledFromItUseCase @Inject constructor(
        private val fantasyLeaguesRepository: LeagueRepository2,
        private val captainSelectorCTARepository: LastShownRepository,
        private val userRepository: UserRepository,
        private val userHasMetConditionsToRequestInAppReviewRepository: InAppReviewChecksRepository,
        private val userHasScoredMoreThanNPointsLastWeekRepository: LeagueWeekRepository,
        private val getCurrentLeagueIdUseCase: GetCurrentLeagueIdUseCase,
        private val currentLeagueRepository: CurrentLeagueRepository
) {

    /**
     * Fetches the current user first because the last-shown date is keyed by both the fantasy user
     * id and the league id.
     */
    private fun removeCaptainSelectorCTALastShownDate(leagueToBeRemovedId: String): Single<Boolean> {
        return userRepository.getCurrentUser()
                .flatMap { userEntity ->
                    captainSelectorCTARepository.clearLastShownDate(userEntity.fantasyUserId, leagueToBeRemovedId)
                }
    }

    private fun removeFantasyLeague(fantasyLeagueId: String): Single<OperationState> {
        // Both removals are subscribed on the background scheduler so zip runs them concurrently,
        // and it emits only once both have succeeded.
        val operation1 = fantasyLeaguesRepository.removeLeague(fantasyLeagueId).subscribeOn(SchedulerProvider.background())
        val operation2 = removeCaptainSelectorCTALastShownDate(fantasyLeagueId).subscribeOn(SchedulerProvider.background())
        // An error from either removal, including the user lookup, becomes FAILED instead of
        // failing the chain.
        return Single.zip(operation1, operation2)
        { _, _ ->
            OperationState.SUCCESS
        }
                .onErrorReturnItem(OperationState.FAILED)
    }

    private fun removeInAppReviewChecks(leagueToBeRemovedId: String): Single<Boolean> {
        return userRepository.getCurrentUser()
                .flatMap { userEntity ->
                    val operation1 = userHasMetConditionsToRequestInAppReviewRepository.removeAllConditions(userEntity.fantasyUserId, leagueToBeRemovedId)
                    val operation2 = userHasScoredMoreThanNPointsLastWeekRepository.clearWeek(userEntity.fantasyUserId, leagueToBeRemovedId)
                    // The result is true only when both clears report true; an error from either
                    // one fails the zip and therefore execute.
                    Single.zip(operation1, operation2) { result1, result2 ->
                        result1 && result2
                    }
                }
    }

    fun execute(fantasyLeagueId: String): Single<OperationState> {
        // The OperationState from removal is discarded, so the later steps run even when it is
        // FAILED.
        return removeFantasyLeague(fantasyLeagueId)
                .flatMap { _ ->
                    Single.zip(
                            removeInAppReviewChecks(fantasyLeagueId).subscribeOn(SchedulerProvider.background()),
                            getCurrentLeagueIdUseCase.execute().subscribeOn(SchedulerProvider.background())
                    ) { _, currentLeagueId ->
                        currentLeagueId
                    }
                }
                .flatMap { currentLeagueId ->
                    // The removed league was the selected one, so it is cleared as current league
                    if (currentLeagueId == fantasyLeagueId) {
                        currentLeagueRepository.clearCurrentLeague()
                    } else {
                        // Another league remains selected, so nothing is cleared.
                        Single.just(OperationState.SUCCESS)
                    }
                }
    }

}
