/*
 * Suspending entry points for reporting SDK events, changing tag subscriptions and fetching the
 * personalisation schema. The geofence and preferences calls take model objects rather than plain
 * strings.
 */
package com.selvario.pushsdk.business

import com.selvario.pushsdk.UserPreferences
import com.selvario.pushsdk.datasource.network.entity.Geofence

interface EventRepository {
    suspend fun sendSessionEvent(startTime: Long, duration: Long)
    suspend fun sendNotificationReceivedEvent(pushId: String)
    suspend fun sendNotificationDownloadEvent(
        pushID: String,
        downloadStatus: String,
        clickedUrl: String?
    )

    suspend fun sendUserPreferencesEvent(preferences: List<UserPreferences>)
    suspend fun sendGeofenceTriggeredEvent(geofence: Geofence)
    suspend fun subscribeTag(tag: String)
    suspend fun unsubscribeTag(tag: String)
    suspend fun fetchPersonalisationSchema()
}
