/*
 * A WorkManager coroutine job that decides, for the geofences named in a transition, whether an
 * exit notification for a polygon geofence should be shown. It decodes geofence ids and a location
 * from the input data, then uses the DAO to look up the pending notification payloads for those
 * ids. For each exit polygon payload it first makes sure any video media is downloaded. It then
 * either reports the exit and shows the notification, or records an entry and registers the
 * geofence again after a delay. Collaborators come from Koin; most failures report a download
 * failure and request a retry, up to retryCount attempts.
 */
package com.selvario.pushsdk.business

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.selvario.pushsdk.common.FileUtilsService
import com.selvario.pushsdk.common.PushLog
import com.selvario.pushsdk.datasource.local.room.dao.NotificationDao
import com.selvario.pushsdk.datasource.network.entity.GeofenceTrigger
import com.selvario.pushsdk.datasource.network.entity.Notification
import com.selvario.pushsdk.datasource.network.entity.NotificationContent
import com.selvario.pushsdk.datasource.network.entity.NotificationPayload
import kotlinx.coroutines.delay
import org.koin.core.component.KoinComponent
import org.koin.java.KoinJavaComponent.inject
import retrofit2.HttpException
import java.io.File

/**
 * WorkManager's default factory builds workers only through a (Context, WorkerParameters)
 * constructor, so this worker needs a factory that also passes the delay in milliseconds, the Gson
 * instance and the attempt limit.
 */
class PolygonExitWorker(
    context: Context,
    private val geofenceDelay: Long,
    private val gson: Gson,
    private val retryCount: Int,
    params: WorkerParameters
) : CoroutineWorker(context, params), KoinComponent {
    override suspend fun doWork(): Result {
        val pushRepository: PushRepository by inject(PushRepository::class.java)
        val pushNotificationManager: PushNotificationManager by inject(PushNotificationManager::class.java)
        val notificationDao: NotificationDao by inject(NotificationDao::class.java)
        val fileUtilsService: FileUtilsService by inject(FileUtilsService::class.java)
        val geofenceManager: GeofenceManager by inject(GeofenceManager::class.java)
        val eventRepository: EventRepository by inject(EventRepository::class.java)

        // Holds the notification id being handled so the outer catch can report a failure against
        // it; it is still empty if the failure happens before an exit payload is reached.
        var id = ""
        try {
            // runAttemptCount starts at 0, so with retryCount 3 attempts 0, 1 and 2 run, and the
            // fourth start fails at once without sending any event.
            if (runAttemptCount >= retryCount) return Result.failure()

            // The ids arrive as a JSON array string and the location as a JSON-encoded LatLng.
            val triggeredGeofenceIds = gson.fromJson<List<String>>(
                inputData.getString("triggeredGeofenceIds"),
                object : TypeToken<List<String?>?>() {}.type
            )
            val location = gson.fromJson(
                inputData.getString("triggeredGeofenceLocation"),
                LatLng::class.java
            )

            // Same coordinates as location; the polygon checks below use both objects.
            val triggeredGeofenceLocation = LatLng(location.latitude, location.longitude)

            // Two-step lookup: first narrow the ids to those with a pending notification, then
            // load their stored JSON payloads.
            val pendingGeofenceExitNotification =
                notificationDao.findPendingNotificationGeofenceIds(triggeredGeofenceIds)
            val pendingGeofencePayload =
                notificationDao.findNotificationPayloadByGeofenceIds(pendingGeofenceExitNotification)
            pendingGeofencePayload.forEach {
                val notificationPayload = gson.fromJson(it, NotificationPayload::class.java)
                val geofence = notificationPayload.geofence

                // Only exit-trigger geofences with polygon vertices are handled; other payloads
                // are skipped.
                if (geofence?.trigger == GeofenceTrigger.EXIT && geofence.vertices != null) {
                    if (!geofenceManager.isValid(geofence)) {
                        geofenceManager.removeGeofences(listOf(geofence.id))
                        // This ends the whole run, so payloads after an invalid geofence are not
                        // processed.
                        return Result.success()
                    }

                    val notification = notificationPayload.notification
                    id = notification.id
                    if (notification.type == Notification.Type.VIDEO) {
                        val filteredMediaFiles =
                            notification.contents.filter { mediaFile -> mediaFile.mediaType == NotificationContent.MediaType.VIDEO }
                        // first() throws if no video content exists, which the inner catch handles
                        // as a download failure with a retry.
                        val file = filteredMediaFiles.first()
                        val url = file.downloadUrl
                        try {
                            val fileName = fileUtilsService.getFileName(url)
                            val dir = File(applicationContext.filesDir, id)
                            val fileToDownload = File(dir, fileName)
                            if (fileUtilsService.isFilePresent(fileToDownload).not()) {
                                fileUtilsService.createDirectory(dir)
                                pushRepository.downloadFile(url, dir)
                            }
                        } catch (e: Exception) {
                            pushRepository.sendNotificationDownloadEvent(notification.id, "download_failed", null)
                            PushLog.e(e)
                            return Result.retry()
                        }
                    }

                    // Exit is reported only once the user has left the polygon after having entered it
                    if (!geofenceManager.isLocationInsidePolygon(triggeredGeofenceLocation, geofence.vertices) &&
                        geofenceManager.hasEnteredGeofence(id) &&
                        !geofenceManager.hasExitedGeofence(id)
                    ) {
                        geofenceManager.removeGeofences(listOf(geofence.id))
                        // The trigger is set before the event is sent so the event describes this
                        // exit even if the payload said otherwise.
                        geofence.trigger = GeofenceTrigger.EXIT
                        eventRepository.sendGeofenceTriggeredEvent(geofence)
                        notificationDao.updateGeofenceExitTrigger(listOf(geofence.id), true)
                        pushNotificationManager.showNotification(notification)
                        pushRepository.sendNotificationDownloadEvent(notification.id, "downloaded", null)
                        // Clears the pending flag for every id from the lookup, not only the
                        // geofence just handled.
                        notificationDao.updateGeofencePendingStatus(pendingGeofenceExitNotification, false)
                    } else {
                        // Outside the exit case, an entry is recorded once when the location is
                        // inside and no entry exists yet, which is what later enables the exit.
                        if (geofenceManager.isLocationInsidePolygon(location, geofence.vertices) &&
                            !geofenceManager.hasEnteredGeofence(id)
                        ) {
                            notificationDao.updateGeofenceEntryTrigger(listOf(geofence.id), true)
                            geofence.trigger = GeofenceTrigger.ENTRY
                            eventRepository.sendGeofenceTriggeredEvent(geofence)
                        }
                        // Re-register the geofence after a delay so that further transitions are picked up
                        delay(geofenceDelay)
                        geofenceManager.removeGeofences(listOf(geofence.id))
                        geofenceManager.startMonitoring(geofence)
                    }
                }
            }

            return Result.success()
        } catch (e: Exception) {
            PushLog.e(e)
            // A 403 fails the work with no retry and no event; any other error reports
            // download_failed, with an empty id if none was reached, and retries.
            if (e is HttpException && e.code() == 403) {
                return Result.failure()
            } else {
                pushRepository.sendNotificationDownloadEvent(id, "download_failed", null)
                return Result.retry()
            }
        }
    }
}
