/*
 * Turns geofence transitions and incoming push messages into background work. Each handler packs
 * its arguments into WorkManager input data and hands them to the scheduler with a worker class,
 * which either fires the worker now or schedules it. The geofence handlers pass their ids and
 * location as JSON strings. Entry first looks up stored pending notifications for the triggered
 * ids and picks a worker for each payload. Exceptions are logged, not rethrown.
 */
package com.selvario.pushsdk.business

import androidx.work.workDataOf
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.selvario.pushsdk.common.PushLog
import com.selvario.pushsdk.common.PushScheduler
import com.selvario.pushsdk.datasource.local.room.dao.NotificationDao
import com.selvario.pushsdk.datasource.network.entity.NotificationPayload
import kotlinx.coroutines.delay

class PushMessageRepositoryImpl constructor(
    private val pushScheduler: PushScheduler,
    private val geofenceManager: GeofenceManager,
    private val notificationDao: NotificationDao,
    private val gson: Gson
) : PushMessageRepository {

    override suspend fun handleGeofenceEntered(latLng: LatLng, triggeredGeofenceIds: List<String>) {
        val inputData = workDataOf(
            "triggeredGeofenceIds" to gson.toJson(triggeredGeofenceIds),
            "triggeredGeofenceLocation" to gson.toJson(latLng)
        )

        try {
            // Resolves the triggered geofence ids to notification ids, which the next query turns
            // into stored JSON payloads.
            val notificationIds = notificationDao.findPendingNotificationGeofenceIds(triggeredGeofenceIds)
            val payloads = notificationDao.findNotificationPayloadByGeofenceIds(notificationIds)

            payloads.forEach {
                // Random 1-5 s pause between handling each payload
                delay((1000 until 5000).random().toLong())
                // Payloads without a geofence are skipped. The first matching branch wins, so a
                // polygon needing neither an entry nor an exit check starts no worker, while a
                // non-polygon fires the plain entry worker.
                gson.fromJson(it, NotificationPayload::class.java).geofence?.let { geofence ->
                    if (geofenceManager.shouldCheckPolygonEntry(geofence)) {
                        pushScheduler.fireNow(inputData, PolygonEntryWorker::class.java)
                    } else if (geofenceManager.shouldCheckPolygonExit(geofence)) {
                        pushScheduler.schedule(inputData, PolygonExitWorker::class.java)
                    } else if (!geofenceManager.isPolygon(geofence.vertices)) {
                        pushScheduler.fireNow(inputData, GeofenceEntryWorker::class.java)
                    }
                }
            }
        } catch (e: Exception) {
            // The try wraps the whole loop, so a failure on one payload stops the payloads after
            // it.
            PushLog.e(e)
        }
    }

    override fun handleGeofenceExit(latLng: LatLng, triggeredGeofenceIds: List<String>) {
        val inputData = workDataOf(
            "triggeredGeofenceIds" to gson.toJson(triggeredGeofenceIds),
            "triggeredGeofenceLocation" to gson.toJson(latLng)
        )
        try {
            // Exit goes straight to the exit worker, with no lookup of stored notifications as
            // entry does.
            pushScheduler.fireNow(inputData, GeofenceExitWorker::class.java)
        } catch (e: Exception) {
            PushLog.e(e)
        }
    }

    override fun handlePushMessage(root: String?, metadata: String?) {
        try {
            val inputData = workDataOf(
                "root" to root,
                "metadata" to metadata
            )
            // Root and metadata pass through as given, nulls included, and the worker is scheduled
            // rather than fired now.
            pushScheduler.schedule(inputData, PushMessageWorker::class.java)
        } catch (e: Exception) {
            PushLog.e(e)
        }
    }
}
