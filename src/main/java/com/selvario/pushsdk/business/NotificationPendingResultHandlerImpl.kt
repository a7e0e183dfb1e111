/*
 * Finishes notification broadcast actions off the receiver's thread. Each handler launches a
 * coroutine on its scope, does its work, then finishes the receiver's PendingResult in a finally
 * block, so the broadcast is released even when the work throws. Carousel clicks re-render the
 * notification at the chosen index and then reapply the stored notification volume. URL clicks
 * open the link and report a link_opened event for the push.
 */
package com.selvario.pushsdk.business

import android.content.BroadcastReceiver
import com.selvario.pushsdk.datasource.local.datastore.PushDataStore
import com.selvario.pushsdk.datasource.network.entity.Notification
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NotificationPendingResultHandlerImpl(
    private val pushRepository: PushRepository,
    private val pushNotificationManager: PushNotificationManager,
    private val browserService: BrowserService,
    private val pushDataStore: PushDataStore,
    private val audioManager: AudioManager,
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob()),
) : NotificationPendingResultHandler {
    override fun handleCarouselButtonClicked(
        pendingResult: BroadcastReceiver.PendingResult,
        notification: Notification,
        notificationId: Int,
        carouselIndex: Int,
    ) {
        scope.launch {
            try {
                pushNotificationManager.showNotification(notification, notificationId, carouselIndex)

                // The volume step starts one second after the notification is shown, and the wait
                // suspends rather than blocks.
                delay(1000)
                // Apply the stored notification volume once the notification has been shown
                val notificationVolume = pushDataStore.getNotificationVolume()
                audioManager.setNotificationVolume(notificationVolume)
                pushDataStore.setNotificationVolume(notificationVolume)
            } finally {
                // This must run on every path, or the broadcast's pending result is never
                // finished.
                pendingResult.finish()
            }

        }
    }

    override fun handleUrlClickedEvent(
        pendingResult: BroadcastReceiver.PendingResult,
        clickedUrl: String,
        pushId: String,
    ) {
        scope.launch {
            try {
                browserService.openUrl(clickedUrl)
                // The event is sent only if openUrl returns normally, so a throw skips it.
                pushRepository.sendNotificationDownloadEvent(pushId, "link_opened", clickedUrl)
            } finally {
                pendingResult.finish()
            }
        }
    }
}
