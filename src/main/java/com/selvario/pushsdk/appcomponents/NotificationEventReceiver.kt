/*
 * Handles broadcasts from notification pending intents and acts only on the carousel-navigation
 * type. For that type it calls goAsync, so the broadcast outlives onReceive. It then decodes the
 * notification JSON with the injected Gson. Finally it passes the pending result, the
 * notification, the notification id and the target index to the injected handler.
 */
package com.selvario.pushsdk.appcomponents

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.gson.Gson
import com.selvario.pushsdk.business.NotificationPendingIntentProvider
import com.selvario.pushsdk.business.NotificationPendingResultHandler
import com.selvario.pushsdk.common.PushLog
import com.selvario.pushsdk.datasource.network.entity.Notification
import org.koin.java.KoinJavaComponent.inject

class NotificationEventReceiver: BroadcastReceiver() {

    private val notificationPendingResultHandler: NotificationPendingResultHandler by
    inject(NotificationPendingResultHandler::class.java)
    private val gson: Gson by inject(Gson::class.java)

    override fun onReceive(context: Context?, intent: Intent?) {
        // A broadcast without extras carries nothing to act on and is dropped.
        val data = intent?.extras ?: return

        // The type travels as an enum ordinal; when the key is missing it falls back to NONE,
        // which never matches.
        if (data.getInt("NotificationPendingIntent.IntentType",
                NotificationPendingIntentProvider.Type.NONE.ordinal) ==
            NotificationPendingIntentProvider.Type.CAROUSEL_NAVIGATION.ordinal) {
            val pendingResult = goAsync()
            handleCarouselNavigation(data, pendingResult)
        }
    }

    private fun handleCarouselNavigation(data: Bundle, pendingResult: PendingResult) {
        // -1 marks an absent index, and in that case the handler is not called.
        val index = data.getInt("NotificationPendingIntent.CarousalIndex", -1)
        if (index == -1) {
            PushLog.i("Carousel Index is invalid")
            return
        }
        // Without the notification JSON there is nothing to decode, so it returns.
        val notificationJson = data.getString("NotificationPendingIntent.Notification") ?: return
        val notification = gson.fromJson(notificationJson, Notification::class.java)
        // getInt with no fallback yields 0 when the id key is absent.
        val notificationId: Int = data.getInt("NotificationPendingIntent.NotificationId")

        notificationPendingResultHandler.handleCarouselButtonClicked(pendingResult, notification, notificationId, index)
    }
}
