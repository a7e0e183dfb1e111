/*
 * Runs as a WorkManager job once a circular geofence fires, reading the triggered geofence ids and
 * the location from its input data. It looks at the stored payloads for ids still pending. It
 * shows a notification only when the location lies inside that geofence's polygon and no entry is
 * recorded for it yet, then records the entry, sends events and clears the pending flags. Errors
 * other than an HTTP 403 send a failure event and retry, bounded by retryCount.
 */
package com.selvario.pushsdk.business

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.selvario.pushsdk.common.PushLog
import com.selvario.pushsdk.datasource.local.room.dao.NotificationDao
import com.selvario.pushsdk.datasource.network.entity.GeofenceTrigger
import com.selvario.pushsdk.datasource.network.entity.NotificationPayload
import org.koin.core.component.KoinComponent
import org.koin.java.KoinJavaComponent.inject
import retrofit2.HttpException

/**
 * Entry into a polygon geofence: the circular region around it fired, so the notification is
 * shown only once the location lies inside the polygon's vertices.
 */
class PolygonEntryWorker(
    context: Context,
    private val gson: Gson,
    private val retryCount: Int,
    params: WorkerParameters
) : CoroutineWorker(context, params), KoinComponent {
    override suspend fun doWork(): Result {
        val pushRepository: PushRepository by inject(PushRepository::class.java)
        val pushNotificationManager: PushNotificationManager by inject(PushNotificationManager::class.java)
        val notificationDao: NotificationDao by inject(NotificationDao::class.java)
        val geofenceManager: GeofenceManager by inject(GeofenceManager::class.java)
        val eventRepository: EventRepository by inject(EventRepository::class.java)

        // Holds the id of the last payload reached, so the failure event in the catch can name it.
        var id = ""
        try {
            // runAttemptCount counts earlier runs. With retryCount 3, runs 0 to 2 do the work and
            // the fourth gives up at once.
            if (runAttemptCount >= retryCount) return Result.failure()
            val triggeredGeofenceIds = gson.fromJson<List<String>>(
                inputData.getString("triggeredGeofenceIds"),
                object : TypeToken<List<String?>?>() {}.type
            )
            val location = gson.fromJson(inputData.getString("triggeredGeofenceLocation"), LatLng::class.java)
            val pendingIds = notificationDao.findPendingNotificationGeofenceIds(triggeredGeofenceIds)
            notificationDao.findNotificationPayloadByGeofenceIds(pendingIds).forEach {
                val payload = gson.fromJson(it, NotificationPayload::class.java)
                // return@forEach skips a payload without a geofence or vertices and moves on to
                // the next one.
                val geofence = payload.geofence ?: return@forEach
                val vertices = geofence.vertices ?: return@forEach
                if (!geofenceManager.isValid(geofence)) {
                    geofenceManager.removeGeofences(listOf(geofence.id))
                    // This ends the whole run with success, so payloads after the invalid one are
                    // not looked at.
                    return Result.success()
                }
                id = payload.notification.id
                if (geofenceManager.isLocationInsidePolygon(location, vertices) && !geofenceManager.hasEnteredGeofence(id)) {
                    notificationDao.updateGeofenceEntryTrigger(listOf(geofence.id), true)
                    geofence.trigger = GeofenceTrigger.ENTRY
                    eventRepository.sendGeofenceTriggeredEvent(geofence)
                    pushNotificationManager.showNotification(payload.notification)
                    pushRepository.sendNotificationDownloadEvent(id, "downloaded", null)
                    // Clears the pending flag of every id in pendingIds, not only this geofence's.
                    notificationDao.updateGeofencePendingStatus(pendingIds, false)
                }
            }
            return Result.success()
        } catch (e: Exception) {
            PushLog.e(e)
            // A 403 fails for good without the failure event; any other error sends that event and
            // retries.
            if (e is HttpException && e.code() == 403) return Result.failure()
            pushRepository.sendNotificationDownloadEvent(id, "download_failed", null)
            return Result.retry()
        }
    }
}
