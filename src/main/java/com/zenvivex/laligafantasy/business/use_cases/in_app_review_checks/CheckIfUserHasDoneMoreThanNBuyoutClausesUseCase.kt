/*
 * Decides whether the buyout-clause condition for an in-app review prompt holds for the current
 * user in the current league. The user and league are fetched first. Their ids then select a
 * stored record of the count and the last check date. Both the count and the time since that check
 * must reach repository-supplied values.
 */
package com.zenvivex.laligafantasy.business.use_cases.in_app_review_checks

import app.dialogs.DateFormatter
import app.inappreview.InAppReviewChecksRepository
import app.user.repo.UserRepository
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase
import io.reactivex.Single
import javax.inject.Inject

class CheckIfUserHasDoneMoreThanNBuyoutClausesUseCase @Inject constructor(
    private val userRepository: UserRepository,
    private val getCurrentLeagueUseCase: GetCurrentLeagueUseCase,
    private val userHasMetConditionsToRequestInAppReviewRepository: InAppReviewChecksRepository,
) {

    fun execute(): Single<Boolean> {
        // The outer zip yields a Single, not a Boolean, because the inner lookups need the user's
        // fantasyUserId and the league id. The trailing flatMap subscribes to it.
        return Single.zip(
            userRepository.getCurrentUser(),
            getCurrentLeagueUseCase.execute()
        ) { user, currentLeague ->
            Single.zip(
                userHasMetConditionsToRequestInAppReviewRepository.getMinLaunchCount(),
                userHasMetConditionsToRequestInAppReviewRepository.getMaxPromptCount(),
                userHasMetConditionsToRequestInAppReviewRepository.getChecks(
                    InAppReviewChecksRepository.InAppReviewCondition.BUYOUT_CLAUSES_DONE, user.fantasyUserId, currentLeague.id
                )
            ) { minBuyoutClausesNeededForCheck, minDaysBetweenEachCheck, (buyoutClausesCount, lastPrivoRaCheckDate) ->
                val checkPassed = buyoutClausesCount >= minBuyoutClausesNeededForCheck
                // For example, 5 clauses against a threshold of 3 passes the count test, but a
                // daysBetween result of 2 against a required 7 still gives false.
                val isCorrectWaitingTimeSinceLastPrivoRaCheck = DateFormatter.daysBetween(System.currentTimeMillis(), lastPrivoRaCheckDate) >= minDaysBetweenEachCheck
                checkPassed && isCorrectWaitingTimeSinceLastPrivoRaCheck
            }
        }.flatMap { it } // flattens the nested Single
    }
}
