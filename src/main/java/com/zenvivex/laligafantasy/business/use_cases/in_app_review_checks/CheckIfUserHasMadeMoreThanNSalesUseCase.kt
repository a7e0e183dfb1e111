/*
 * Decides whether the sales condition for an in-app review prompt holds for the current user in
 * the current league. It zips the user and league, uses their ids to read the sales count and last
 * check date, and compares these with two repository values. The first value comes from
 * getRetryLimit and serves as the sales threshold.
 */
package com.zenvivex.laligafantasy.business.use_cases.in_app_review_checks

import app.dialogs.DateFormatter
import app.inappreview.InAppReviewChecksRepository
import app.user.repo.UserRepository
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase
import io.reactivex.Single
import javax.inject.Inject

class CheckIfUserHasMadeMoreThanNSalesUseCase @Inject constructor(
    private val userRepository: UserRepository,
    private val getCurrentLeagueUseCase: GetCurrentLeagueUseCase,
    private val userHasMetConditionsToRequestInAppReviewRepository: InAppReviewChecksRepository,
) {

    fun execute(): Single<Boolean> {
        // The inner zip can only be built once the user and league are known, so the outer zip
        // emits a nested Single that the final flatMap unwraps.
        return Single.zip(
            userRepository.getCurrentUser(),
            getCurrentLeagueUseCase.execute()
        ) { user, currentLeague ->
            Single.zip(
                userHasMetConditionsToRequestInAppReviewRepository.getRetryLimit(),
                userHasMetConditionsToRequestInAppReviewRepository.getMaxPromptCount(),
                userHasMetConditionsToRequestInAppReviewRepository.getChecks(
                    InAppReviewChecksRepository.InAppReviewCondition.SALES_MADE, user.fantasyUserId, currentLeague.id
                )
            ) { minSalesNeededForCheck, minDaysBetweenEachCheck, (numberOfSales, lastSalesCheckDate) ->
                val checkPassed = numberOfSales >= minSalesNeededForCheck
                // For example, 2 sales against a threshold of 4 already fails, whatever
                // daysBetween returns for the last check date.
                val isCorrectWaitingTimeSinceLastSalesCheck = DateFormatter.daysBetween(System.currentTimeMillis(), lastSalesCheckDate) >= minDaysBetweenEachCheck
                checkPassed && isCorrectWaitingTimeSinceLastSalesCheck
            }
        }.flatMap { it } // flattens the nested Single
    }
}
