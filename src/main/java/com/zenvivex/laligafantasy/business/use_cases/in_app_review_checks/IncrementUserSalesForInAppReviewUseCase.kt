/*
 * Adds one to the stored SALES_MADE counter for the current user in the current league. The user
 * and league are fetched together, and their ids key a read of the stored checks. The same entry
 * is then written back with the count raised by one and the timestamp left as it was, so a stored
 * (2, t) becomes (3, t).
 */
package com.zenvivex.laligafantasy.business.use_cases.in_app_review_checks

import com.zenvivex.laligafantasy.business.model.entities.InAppReviewChecksData
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase
import app.inappreview.InAppReviewChecksRepository
import app.inappreview.InAppReviewChecksRepository.InAppReviewCondition
import io.reactivex.Single
import javax.inject.Inject
import app.user.repo.UserRepository

class IncrementUserSalesForInAppReviewUseCase @Inject constructor(
    private val userRepository: UserRepository,
    private val getCurrentLeagueUseCase: GetCurrentLeagueUseCase,
    private val userHasMetConditionsToRequestInAppReviewRepository: InAppReviewChecksRepository,
) {
    fun execute(): Single<InAppReviewChecksData> {
        // The zipper returns a Single, so the trailing flatMap { it } is what runs the read and
        // the save. An error from either source ends the chain with nothing saved.
        return Single.zip(
            userRepository.getCurrentUser(),
            getCurrentLeagueUseCase.execute(),
        ) { user, currentLeague ->
            userHasMetConditionsToRequestInAppReviewRepository.getChecks(
                inAppReviewCondition = InAppReviewCondition.SALES_MADE,
                userId = user.fantasyUserId,
                leagueId = currentLeague.id,
            )
                .flatMap { (salesMade, lastDateUpdatedTimestamp) ->
                    userHasMetConditionsToRequestInAppReviewRepository.saveChecks(
                        inAppReviewCondition = InAppReviewCondition.SALES_MADE,
                        userId = user.fantasyUserId,
                        leagueId = currentLeague.id,
                        inAppReviewChecksData = InAppReviewChecksData(salesMade + 1, lastDateUpdatedTimestamp),
                    )
                }
        }
            .flatMap { it }
    }
}
