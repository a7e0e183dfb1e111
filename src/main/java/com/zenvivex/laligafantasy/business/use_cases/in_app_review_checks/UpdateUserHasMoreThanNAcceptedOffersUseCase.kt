/*
 * Resets the accepted-offers in-app review check for the current user in the current league,
 * saving a count of zero stamped with the current time. The user and league Singles are zipped,
 * and their ids feed InAppReviewChecksRepository.saveChecks. The inner Single that call returns is
 * flattened, so callers get whatever saveChecks emits.
 */
package com.zenvivex.laligafantasy.business.use_cases.in_app_review_checks

import app.inappreview.InAppReviewChecksRepository
import app.user.repo.UserRepository
import com.zenvivex.laligafantasy.business.model.entities.InAppReviewChecksData
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase
import io.reactivex.Single
import javax.inject.Inject

class UpdateUserHasMoreThanNAcceptedOffersUseCase @Inject constructor(
    private val userRepository: UserRepository,
    private val getCurrentLeagueUseCase: GetCurrentLeagueUseCase,
    private val userHasMetConditionsToRequestInAppReviewRepository: InAppReviewChecksRepository
) {
    companion object {
        private const val DEFAULT_ACCEPTED_OFFERS = 0
    }

    fun execute(): Single<InAppReviewChecksData> {
        val userIdSingle = userRepository.getCurrentUser()
        val currentLeagueSingle = getCurrentLeagueUseCase.execute()

        // The zipper returns the Single from saveChecks, so zip yields a nested Single that the
        // flatMap unwraps; if either source errors, no save is attempted.
        return Single.zip(userIdSingle, currentLeagueSingle) { currentUser, currentLeague ->
            userHasMetConditionsToRequestInAppReviewRepository.saveChecks(
                InAppReviewChecksRepository.InAppReviewCondition.OFFERS_ACCEPTED,
                currentUser.fantasyUserId,
                currentLeague.id,
                InAppReviewChecksData(
                    DEFAULT_ACCEPTED_OFFERS,
                    System.currentTimeMillis()
                )
            )
        }.flatMap { singleWithValue -> singleWithValue }
    }
}
