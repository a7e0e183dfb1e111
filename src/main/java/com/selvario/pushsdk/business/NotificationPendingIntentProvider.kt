/*
 * Defines how PendingIntents are built for a notification's content tap, its buttons and its
 * links. The Type enum names the action a PendingIntent targets. The companion constants are the
 * extra keys that producers and receivers of these intents must share.
 */
package com.selvario.pushsdk.business

import android.app.PendingIntent
import android.content.Context
import com.selvario.pushsdk.datasource.network.entity.Notification

interface NotificationPendingIntentProvider {

    suspend fun getContentPendingIntent(
        context: Context,
        notification: Notification
    ): PendingIntent

    /**
     * carouselIndex selects the carousel item the button acts on.
     */
    fun getButtonPendingIntent(
        parentContext: Context,
        notification: Notification,
        notificationId: Int,
        carouselIndex: Int
    ): PendingIntent


    fun getOpenLinkPendingIntent(
        parentContext: Context,
        url: String,
        notification: Notification
    ): PendingIntent

    /**
     * Type of the PendingIntent, which defines the desired target action
     */
    enum class Type {
        NONE,
        CAROUSEL_NAVIGATION,
        CAROUSEL_SHOW,
        VIDEO_SHOW,
        OPEN_URL,
        POLL_SHOW,
    }

    companion object {
        /**
         * Every key shares the "NotificationPendingIntent." prefix, so the code reading extras
         * must use these same constants.
         */
        internal const val CAROUSEL_INDEX = "NotificationPendingIntent.CarousalIndex"
        internal const val URL = "NotificationPendingIntent.Url"
        internal const val NOTIFICATION = "NotificationPendingIntent.Notification"
        internal const val NOTIFICATION_ID = "NotificationPendingIntent.NotificationId"
        internal const val INTENT_TYPE = "NotificationPendingIntent.IntentType"
        internal const val USE_EMBEDDED_WEB_VIEW = "NotificationPendingIntent.UseEmbeddedWebView"
        internal const val PUSH_ID = "NotificationPendingIntent.EventPushId"

        /**
         * -1 marks a carousel index that points to no valid item.
         */
        const val INVALID_CAROUSEL_INDEX = -1
    }
}
