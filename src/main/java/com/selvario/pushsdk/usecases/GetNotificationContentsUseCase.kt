/*
 * Loads a stored notification by id, parses its JSON payload with Gson and maps the nested
 * notification into a PushEvent, emitting the result as a single DataState from a cold Flow. Any
 * Exception during lookup, parsing or mapping becomes an Error emission instead of reaching the
 * collector.
 */
package com.selvario.pushsdk.usecases

import com.google.gson.Gson
import com.selvario.pushsdk.business.PushRepository
import com.selvario.pushsdk.business.data.PushEvent
import com.selvario.pushsdk.common.DataState
import com.selvario.pushsdk.datasource.network.entity.Notification as NotificationNetwork
import com.selvario.pushsdk.datasource.network.entity.NotificationPayload
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetNotificationContentsUseCase(
    private val gson: Gson,
    private val pushRepository: PushRepository
) {

    suspend operator fun invoke(notificationId: String): Flow<DataState<PushEvent>> = flow {
        try {
            val notification = pushRepository.getNotificationById(notificationId)
            // A null notification throws a NullPointerException here, which the catch turns into
            // DataState.Error rather than a Success.
            val notificationPayload = gson.fromJson(notification!!.payload, NotificationPayload::class.java)
            val notificationPayloadNotification = notificationPayload.notification
            val pushEvent = PushEvent(
                id = notificationPayloadNotification.id,
                title = notificationPayloadNotification.title,
                description = notificationPayloadNotification.description,
                replacements = notificationPayloadNotification.replacements,
                message = notificationPayloadNotification.message,
                clientMetadata = notificationPayloadNotification.clientMetadata,
                type = when(notificationPayloadNotification.type) {
                    // Each Type value maps to its own name as a string, so a CAROUSEL notification
                    // yields "CAROUSEL" in the PushEvent.
                    NotificationNetwork.Type.CAROUSEL -> "CAROUSEL"
                    NotificationNetwork.Type.INAPP -> "INAPP"
                    NotificationNetwork.Type.POLL -> "POLL"
                    NotificationNetwork.Type.STANDARD -> "STANDARD"
                    NotificationNetwork.Type.VIDEO -> "VIDEO"
                },
                targetUrl = notificationPayloadNotification.targetUrl
            )
            // Success is emitted only after every field has been mapped, so a partial PushEvent is
            // never emitted.
            emit(DataState.Success(pushEvent))

        } catch (exception: Exception) {
            emit(DataState.Error(exception))
        }
    }
}
