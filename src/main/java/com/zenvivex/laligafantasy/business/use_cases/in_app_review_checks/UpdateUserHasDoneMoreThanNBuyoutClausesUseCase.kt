/*
 * Resets the BUYOUT_CLAUSES_DONE counter for the current user in the current league to zero and
 * stamps it with the current time. The user and league are fetched together, and their ids key the
 * write. No stored value is read first, unlike the sales increment, so any earlier count is
 * overwritten.
 */
package com.zenvivex.laligafantasy.business.use_cases.in_app_review_checks

import com.zenvivex.laligafantasy.business.model.entities.InAppReviewChecksData
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase
import app.inappreview.InAppReviewChecksRepository
import app.inappreview.InAppReviewChecksRepository.InAppReviewCondition
import io.reactivex.Single
import javax.inject.Inject
import app.user.repo.UserRepository

class UpdateUserHasDoneMoreThanNBuyoutClausesUseCase @Inject constructor(
    private val userRepository: UserRepository,
    private val getCurrentLeagueUseCase: GetCurrentLeagueUseCase,
    private val userHasMetConditionsToRequestInAppReviewRepository: InAppReviewChecksRepository,
) {
    fun execute(): Single<InAppReviewChecksData> {
        // flatMap { it } flattens the Single built by the zipper, so the returned Single emits
        // what saveChecks emits and nothing is saved until it is subscribed.
        return Single.zip(
            userRepository.getCurrentUser(),
            getCurrentLeagueUseCase.execute(),
        ) { user, currentLeague ->
            userHasMetConditionsToRequestInAppReviewRepository.saveChecks(
                inAppReviewCondition = InAppReviewCondition.BUYOUT_CLAUSES_DONE,
                userId = user.fantasyUserId,
                leagueId = currentLeague.id,
                inAppReviewChecksData = InAppReviewChecksData(
                    metConditions = DEFAULT_BUYOUT_CLAUSES_DONE,
                    lastRequestDate = System.currentTimeMillis(),
                ),
            )
        }
            .flatMap { it }
    }

    companion object {
        private const val DEFAULT_BUYOUT_CLAUSES_DONE = 0
    }
}
