/*
 * Forwards a notification's download status and optional clicked URL to the event repository. Any
 * Exception from the send is logged and swallowed, so the caller receives no error.
 */
package com.selvario.pushsdk.usecases

import com.selvario.pushsdk.business.EventRepository
import com.selvario.pushsdk.common.PushLog

internal class NotificationDownloadEventUseCase(
    private val eventRepository: EventRepository
) {

    suspend operator fun invoke(
        pushID: String,
        downloadStatus: String,
        clickedUrl: String?
    ) {
        try {
            eventRepository.sendNotificationDownloadEvent(
                pushID,
                downloadStatus,
                clickedUrl
            )
        } catch (e: Exception) {
            PushLog.e(e)
        }
    }
}
