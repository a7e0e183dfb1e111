/*
 * Resets the SALES_MADE counter for the current user in the current league to zero and records the
 * current time as its last request date. It writes the same entry that the increment use case
 * raises by one, so after a reset the next increment stores 1 and keeps this timestamp.
 */
package com.zenvivex.laligafantasy.business.use_cases.in_app_review_checks

import com.zenvivex.laligafantasy.business.model.entities.InAppReviewChecksData
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase
import app.inappreview.InAppReviewChecksRepository
import app.inappreview.InAppReviewChecksRepository.InAppReviewCondition
import io.reactivex.Single
import javax.inject.Inject
import app.user.repo.UserRepository

class UpdateUserHasMadeMoreThanNSalesUseCase @Inject constructor(
    private val userRepository: UserRepository,
    private val getCurrentLeagueUseCase: GetCurrentLeagueUseCase,
    private val userHasMetConditionsToRequestInAppReviewRepository: InAppReviewChecksRepository,
) {
    fun execute(): Single<InAppReviewChecksData> {
        // The zipped user and league ids key the write without reading the old entry, and flatMap
        // { it } subscribes to the save.
        return Single.zip(
            userRepository.getCurrentUser(),
            getCurrentLeagueUseCase.execute(),
        ) { user, currentLeague ->
            userHasMetConditionsToRequestInAppReviewRepository.saveChecks(
                inAppReviewCondition = InAppReviewCondition.SALES_MADE,
                userId = user.fantasyUserId,
                leagueId = currentLeague.id,
                inAppReviewChecksData = InAppReviewChecksData(
                    metConditions = DEFAULT_SALES_MADE,
                    lastRequestDate = System.currentTimeMillis(),
                ),
            )
        }
            .flatMap { it }
    }

    companion object {
        private const val DEFAULT_SALES_MADE = 0
    }
}
