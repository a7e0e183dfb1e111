/*
 * Decides whether the incomplete-lineup warning should appear, based on its stored notification
 * flags and the number of players in the formation.
 */
package com.zenvivex.laligafantasy.business.use_cases.notifications

import com.zenvivex.laligafantasy.business.model.enums.InAppNotificationTypes
import io.reactivex.Single
import javax.inject.Inject

class ShouldShowIncompleteLineupNotificationUseCase @Inject constructor(
    private val getInAppNotificationUseCase: GetInAppNotificationUseCase
) {

    fun execute(numOfPlayersInFormation: Int): Single<Boolean> {
        return getInAppNotificationUseCase.execute(InAppNotificationTypes.WARNING_MYTEAM_INCOMPLETE_LINEUP)
            .map { it.subscribed == true && !it.wasShownInThisSession }
            .map {
                // The warning shows only if it is subscribed, not yet shown this session and the
                // lineup is short. For example, 10 players gives true and 11 gives false, and an
                // unsubscribed or already shown warning gives false for any count.
                if (it) {
                    numOfPlayersInFormation < COMPLETE_LINEUP_PLAYERS_NUM
                } else {
                    it
                }
            }
    }

    companion object {
        private const val COMPLETE_LINEUP_PLAYERS_NUM = 11
    }
}
