/*
 * Clears both week-boundary stored times by writing -1L to each, then unsubscribes from the tag
 * through SelvarioUtils.
 */
package com.zenvivex.laligafantasy.business.use_cases.notifications

import com.zenvivex.laligafantasy.business.notifications.SelvarioUtils
import inapp.notifications.TimestampDataSource
import javax.inject.Inject

class ResetTagSubscriptionSelvarioUseCase @Inject constructor(
    private val pushNotificationSubscriptionCheckLastStatusRepository: TimestampDataSource
) {

    suspend fun resetSelvarioTimeTag() {
        // -1L is one millisecond before the epoch, so the current time is later than either stored
        // value when the next check compares against it.
        pushNotificationSubscriptionCheckLastStatusRepository.saveTimestamp(
            "PUSHOGOLOGIES_TIME_START_WEEK_KEY",
            -1L
        )

        pushNotificationSubscriptionCheckLastStatusRepository.saveTimestamp(
            "PUSHOGOLOGIES_TIME_END_WEEK_KEY",
            -1L
        )

        SelvarioUtils.unsubscribeFromTag()
    }
}
