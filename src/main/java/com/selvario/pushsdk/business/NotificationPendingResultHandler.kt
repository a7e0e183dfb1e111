/*
 * Declares handlers that receive a broadcast receiver's `PendingResult`: one for a carousel button
 * press (notification, id, index) and one for a clicked URL with its push id.
 */
package com.selvario.pushsdk.business

import android.content.BroadcastReceiver

import com.selvario.pushsdk.datasource.network.entity.Notification

interface NotificationPendingResultHandler {
    fun handleCarouselButtonClicked(pendingResult: BroadcastReceiver.PendingResult, notification: Notification, notificationId: Int, carouselIndex: Int)

    fun handleUrlClickedEvent(pendingResult: BroadcastReceiver.PendingResult, clickedUrl: String, pushId: String)
}
