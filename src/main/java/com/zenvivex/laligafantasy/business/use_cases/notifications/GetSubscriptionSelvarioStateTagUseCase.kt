/*
 * Decides whether a push tag should be re-checked for a given week boundary and, if so, reads its
 * subscription state from the remote in-app notification list. execute maps the boundary to a
 * stored-time key and compares the current time with the time stored under that key. When that
 * time has passed, it stores the current time, fetches notifications and converts the matching
 * item into a SubscriptionStatus. Otherwise it returns NOTHING.
 */
package com.zenvivex.laligafantasy.business.use_cases.notifications

import com.zenvivex.laligafantasy.business.model.entities.NotificationsFamily
import com.zenvivex.laligafantasy.business.model.entities.NotificationsItem
import app.forms.isAfter
import app.util.SubscriptionStatus
import app.util.WeekBoundary
import inapp.notifications.InAppNotificationRepository
import inapp.notifications.TimestampDataSource
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

class GetSubscriptionSelvarioStateTagUseCase @Inject constructor(
    private val notificationsRepository: InAppNotificationRepository,
    private val selvarioNotificationRepository: TimestampDataSource
) {

    /**
     * A null item or a null subscribed flag both give NOTHING, so "unknown" is kept apart from an
     * explicit false, which gives UNSUBSCRIBED.
     */
    private fun verifySelvarioTagState(notificationTag: NotificationsItem?): SubscriptionStatus {
        return if (notificationTag?.subscribed != null) {
            if (notificationTag.subscribed == true) {
                SubscriptionStatus.SUBSCRIBED
            } else {
                SubscriptionStatus.UNSUBSCRIBED
            }
        } else {
            SubscriptionStatus.NOTHING
        }
    }

    /**
     * START_WEEK and END_WEEK each read and write their own stored time, so checks for the two
     * boundaries are gated independently.
     */
    suspend fun execute(tag: String, selvarioTagType: WeekBoundary): SubscriptionStatus {
        val selvarioKey = when (selvarioTagType) {
            WeekBoundary.START_WEEK -> "PUSHOGOLOGIES_TIME_START_WEEK_KEY"
            WeekBoundary.END_WEEK -> "PUSHOGOLOGIES_TIME_END_WEEK_KEY"
            WeekBoundary.NOTHING -> ""
        }

        val pushNotificationSubscriptionCheckLastStatus =
            selvarioNotificationRepository.getTimestamp(selvarioKey)
        val fechaActual = Calendar.getInstance().time
        val lastTimeLoaded = Date(pushNotificationSubscriptionCheckLastStatus)

        // Only re-check the subscription once the stored time for this key has passed
        if (fechaActual.isAfter(lastTimeLoaded)) {
            // The current time is saved before the remote fetch, so the key records the attempt
            // even if the fetch then throws.
            selvarioNotificationRepository.saveTimestamp(
                selvarioKey,
                Calendar.getInstance().time.time
            )

            val notifications = notificationsRepository.getRemoteNotificationsSuspend()

            // The lookup works in two levels, first the family keyed "global" and then the item
            // keyed by tag. A miss at either level yields null and so NOTHING.
            return verifySelvarioTagState(
                notifications.find { it.key == GLOBAL_KEY }?.notifications?.find { it.key == tag }
            )
        }
        return SubscriptionStatus.NOTHING
    }

    companion object {
        private const val GLOBAL_KEY = "global"

        const val WEEK_START = "weekStarts"
        const val WEEK_END = "weekEnds"
    }
}
