/*
 * Adds one to the accepted-offers counter stored for the current user in a league the caller
 * supplies. The stored check data is read first. It is then written back with the count
 * incremented and the last request date carried over unchanged, so only the counter moves.
 */
package com.zenvivex.laligafantasy.business.use_cases.in_app_review_checks

import app.inappreview.InAppReviewChecksRepository
import app.inappreview.InAppReviewChecksRepository.InAppReviewCondition.OFFERS_ACCEPTED
import app.user.repo.UserRepository
import com.zenvivex.laligafantasy.business.model.entities.InAppReviewChecksData
import io.reactivex.Single
import javax.inject.Inject

class IncrementUserAcceptedOffersForInAppReviewUseCase @Inject constructor(
    private val userRepository: UserRepository,
    private val userHasMetConditionsToRequestInAppReviewRepository: InAppReviewChecksRepository,
) {

    fun execute(
        leagueId: String
    ): Single<InAppReviewChecksData> {

        // Each step needs the value from the step before, so loading the user, reading the data
        // and saving it are chained with flatMap instead of being zipped.
        return userRepository.getCurrentUser().flatMap { user ->

            return@flatMap userHasMetConditionsToRequestInAppReviewRepository
                .getChecks(
                    inAppReviewCondition = OFFERS_ACCEPTED,
                    userId = user.fantasyUserId,
                    leagueId = leagueId,
                ).flatMap { data ->
                    val (acceptedOffers, lastCheckTime) = data

                    // For example, a stored count of 3 is saved as 4 with the same last request
                    // date, and the returned Single emits whatever saveChecks emits.
                    return@flatMap userHasMetConditionsToRequestInAppReviewRepository.saveChecks(
                        inAppReviewCondition = OFFERS_ACCEPTED,
                        userId = user.fantasyUserId,
                        leagueId = leagueId,
                        inAppReviewChecksData = InAppReviewChecksData(
                            metConditions = acceptedOffers + 1,
                            lastRequestDate = lastCheckTime,
                        )
                    )
                }
        }
    }
}
