/*
 * Adds one to the buyout-clauses counter stored for the current user in their current league. The
 * user and the league are fetched together with zip. The stored check data for that pair is then
 * read and saved back with the count raised by one and the last request date left as it was.
 */
package com.zenvivex.laligafantasy.business.use_cases.in_app_review_checks

import app.inappreview.InAppReviewChecksRepository
import app.inappreview.InAppReviewChecksRepository.InAppReviewCondition.BUYOUT_CLAUSES_DONE
import app.user.repo.UserRepository
import com.zenvivex.laligafantasy.business.model.entities.InAppReviewChecksData
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase
import io.reactivex.Single
import javax.inject.Inject

class IncrementUserBuyoutClausesDoneForInAppReviewUseCase @Inject constructor(
    private val userRepository: UserRepository,
    private val getCurrentLeagueUseCase: GetCurrentLeagueUseCase,
    private val userHasMetConditionsToRequestInAppReviewRepository: InAppReviewChecksRepository,
) {

    fun execute(): Single<InAppReviewChecksData> {
        // The zip lambda returns the read-then-save Single itself, which gives a nested Single
        // that the final flatMap { it } unwraps so subscribers receive the saved data.
        return Single.zip(
            userRepository.getCurrentUser(),
            getCurrentLeagueUseCase.execute()
        ) { user, currentLeague ->
            return@zip userHasMetConditionsToRequestInAppReviewRepository
                .getChecks(
                    inAppReviewCondition = BUYOUT_CLAUSES_DONE,
                    userId = user.fantasyUserId,
                    leagueId = currentLeague.id,
                ).flatMap { data ->
                    val (buyoutClausesDone, lastCheckTime) = data

                    // For example, 7 recorded buyout clauses are saved as 8 under the same user id
                    // and league id that were used to read them.
                    return@flatMap userHasMetConditionsToRequestInAppReviewRepository.saveChecks(
                        inAppReviewCondition = BUYOUT_CLAUSES_DONE,
                        userId = user.fantasyUserId,
                        leagueId = currentLeague.id,
                        inAppReviewChecksData = InAppReviewChecksData(
                            metConditions = buyoutClausesDone + 1,
                            lastRequestDate = lastCheckTime,
                        )
                    )
                }
        }.flatMap { it }
    }
}
