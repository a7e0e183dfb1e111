/*
 * Declares the data-layer contract the SDK's business code uses for its remote and local work. It
 * covers reporting events to the platform, fetching payloads and media contents, and removing
 * expired notification and in-app content. It also covers handling push and geofence triggers,
 * registering the client and tags, keeping the personalisation schema, and serving in-app
 * messages. Every member is a suspend function, so callers need a coroutine or another suspend
 * function.
 */
package com.selvario.pushsdk.business

import android.content.Context
import com.google.android.gms.maps.model.LatLng
import com.selvario.pushsdk.UserPreferences
import com.selvario.pushsdk.business.data.CarouselItem
import com.selvario.pushsdk.business.data.InAppItem
import com.selvario.pushsdk.business.data.VideoItem
import com.selvario.pushsdk.datasource.local.room.entity.InAppMessage
import com.selvario.pushsdk.datasource.local.room.entity.Notification
import com.selvario.pushsdk.datasource.network.entity.EventResponse
import com.selvario.pushsdk.datasource.network.entity.Geofence
import com.selvario.pushsdk.datasource.network.entity.RegistrationResponse
import com.selvario.pushsdk.datasource.network.entity.Schema
import java.io.File
import java.io.IOException
import java.security.NoSuchAlgorithmException

interface PushRepository {
    suspend fun sendNotificationReceivedEvent(pushId: String)

    suspend fun sendSessionEvent(startTime: Long?, duration: Long?)

    /**
     * The non-null String return means an implementation must produce text or throw, even when url
     * is null.
     */
    suspend fun getNotificationPayload(url: String?): String

    suspend fun sendNotificationDownloadEvent(pushID: String?, downloadStatus: String?, clickedUrl: String?)

    suspend fun sendPollAnsweredEvent(answer: Int?)

    suspend fun deleteExpiredContents()

    suspend fun deleteExpiredInAppContents()

    suspend fun getVideoContents(id: String): VideoItem

    suspend fun getCarouselContents(id: String): List<CarouselItem>

    /**
     * The result is nullable, so callers must handle a missing notification.
     */
    suspend fun getNotificationById(id: String): Notification?

    suspend fun handlePushMessage(data: Map<String, String>)

    suspend fun handleOfflinePushMessage(data: Map<String, String>)

    suspend fun handleGeofenceEntered(latLng: LatLng, triggeredGeofenceIds: List<String>)

    suspend fun handleGeofenceExit(latLng: LatLng, triggeredGeofenceIds: List<String>)

    suspend fun handleGeofencePush(geofence: Geofence, notificationId: String)

    suspend fun deleteExpiredContentsOnExitGeofence(context: Context, geofenceIds: List<String?>)

    suspend fun sendGeofenceTriggeredEvent(geoFence: Geofence)

    suspend fun sendGeofenceRegisteredEvent(geoFence: Geofence)

    suspend fun sendGeofenceLimitReachedEvent(pushId: String)

    suspend fun pendingActiveNotifications(): Int

    suspend fun registerClient(fcmToken: String): RegistrationResponse

    suspend fun subscribeTag(tag: String): EventResponse

    suspend fun unsubscribeTag(tag: String): EventResponse

    suspend fun getLocalPersonalisationSchema(): String

    suspend fun setLocalPersonalisationSchema(schema: String)

    @Throws(IOException::class, NoSuchAlgorithmException::class)
    suspend fun getRemotePersonalisationSchema(): List<Schema>

    /**
     * The last-updated value is a plain Long, read and written through this pair of calls.
     */
    suspend fun getSchemaLastUpdated(): Long

    suspend fun setSchemaLastUpdated(schemaLastUpdated: Long)

    /**
     * replacements is nullable, so implementations must decide the result for a null input.
     */
    suspend fun isVariableMissingInSchema(replacements: String?): Boolean

    @Throws(IOException::class)
    suspend fun downloadFile(url: String, downloadDir: File)

    @Throws(IOException::class, NoSuchAlgorithmException::class)
    suspend fun fetchPersonalisationSchema()

    suspend fun sendCustomerId(id: String)

    suspend fun sendUserPreferencesEvent(preferences: List<UserPreferences>): EventResponse

    /**
     * customIdentifier defaults to null for Kotlin callers. Implementations inherit that default
     * and may not redeclare it, and Java callers must pass it explicitly.
     */
    suspend fun showInAppMessage(context: Context, customIdentifier: String? = null)

    /**
     * The return is nullable, so callers must cope with there being no in-app item.
     */
    suspend fun getInAppData(customIdentifier: String?): InAppItem?

    suspend fun getCustomNotifications(customIdentifier: String): List<InAppMessage>

    /**
     * One call applies the same viewed flag to every id in the list.
     */
    suspend fun updateInAppMessageViewedStatus(ids: List<String>, isViewed: Boolean)

    suspend fun shouldShowInApp(): Boolean

    suspend fun hasPendingInAppMessages(): Boolean
}
