/*
 * Decides whether the current user has met the accepted-offers condition for an in-app review
 * prompt in their current league. The user and the league are loaded together. They are then used
 * to fetch the stored check data and two repository settings, and the result is true only when
 * both threshold comparisons pass.
 */
package com.zenvivex.laligafantasy.business.use_cases.in_app_review_checks

import app.dialogs.DateFormatter
import app.inappreview.InAppReviewChecksRepository
import app.inappreview.InAppReviewChecksRepository.InAppReviewCondition.OFFERS_ACCEPTED
import app.user.repo.UserRepository
import com.zenvivex.laligafantasy.business.model.entities.InAppReviewChecksData
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase
import io.reactivex.Single
import javax.inject.Inject

class CheckIfUserHasMoreThanNAcceptedOffersUseCase @Inject constructor(
    private val userRepository: UserRepository,
    private val getCurrentLeagueUseCase: GetCurrentLeagueUseCase,
    private val userHasMetConditionsToRequestInAppReviewRepository: InAppReviewChecksRepository,
) {

    fun execute(): Single<Boolean> {
        // The outer zip yields a Single<Boolean> for each user and league pair, so the final
        // flatMap { it } subscribes to that inner Single and emits its Boolean.
        return Single.zip(
            userRepository.getCurrentUser(),
            getCurrentLeagueUseCase.execute()
        ) { user, currentLeague ->
            return@zip Single.zip(
                userHasMetConditionsToRequestInAppReviewRepository.getCooldownDays(),
                userHasMetConditionsToRequestInAppReviewRepository.getMaxPromptCount(),
                userHasMetConditionsToRequestInAppReviewRepository.getChecks(
                    inAppReviewCondition = OFFERS_ACCEPTED,
                    userId = user.fantasyUserId,
                    leagueId = currentLeague.id,
                )
            ) { minAcceptedOffersNeededForCheck, minDaysBetweenEachCheck, data: InAppReviewChecksData ->
                val (acceptedOffers, lastCheckTime) = data

                // Both tests must hold. For example, 5 accepted offers against a threshold of 3
                // still gives false until the day difference from the last request date also
                // reaches its minimum.
                acceptedOffers >= minAcceptedOffersNeededForCheck
                        && DateFormatter.daysBetween(System.currentTimeMillis(), lastCheckTime) >= minDaysBetweenEachCheck
            }
        }.flatMap { it }
    }
}
