/*
 * Handles a geofence exit as a background coroutine job. It reads the triggered geofence ids and
 * the location from the work input, then loads the matching cached geofences and pending
 * notification payloads from the local database. Each payload may first have its video downloaded,
 * and is then cleared, shown or monitored again depending on its trigger. A second pass over the
 * cached geofences either registers them again or deletes their contents and notifications. Work
 * ends as failure once the attempt limit is reached or on an HTTP 403; other errors send a
 * download_failed event and ask for a retry.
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
import com.selvario.pushsdk.common.extentions.toLocal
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
 * geofenceDelay is the pause before a geofence is registered again, retryCount caps the attempts
 * and gson parses both the input data and the stored payloads.
 */
class GeofenceExitWorker(
    appContext: Context,
    private val geofenceDelay: Long,
    private val retryCount: Int,
    private val gson: Gson,
    workerParams: WorkerParameters,
) : CoroutineWorker(appContext, workerParams), KoinComponent {

    override suspend fun doWork(): Result {
        // Holds the id of the last payload handled, so the cleanup pass and the catch block can
        // refer to it; it stays empty if no payload was read.
        var notificationId = ""
        // These are lazy Koin delegates, so each dependency is resolved on first use, inside the
        // try block.
        val pushRepository: PushRepository by inject(PushRepository::class.java)
        val pushNotificationManager: PushNotificationManager by inject(
            PushNotificationManager::class.java
        )
        val notificationDao: NotificationDao by inject(NotificationDao::class.java)
        val fileUtilsService: FileUtilsService by inject(FileUtilsService::class.java)
        val geofenceManager: GeofenceManager by inject(GeofenceManager::class.java)

        return try {
            // runAttemptCount starts at 0. With a retryCount of 3, attempts 0, 1 and 2 do the work
            // and the fourth run returns failure.
            if (runAttemptCount >= retryCount) {
                Result.failure()
            } else {
                // The input holds the ids as a JSON array of strings, so a TypeToken keeps the
                // List<String> element type.
                val triggeredGeofenceIds = gson.fromJson<List<String>>(
                    inputData.getString("triggeredGeofenceIds"),
                    object : TypeToken<List<String>>() {}.type
                )
                val triggeredGeofenceLocation = gson.fromJson(
                    inputData.getString("triggeredGeofenceLocation"), LatLng::class.java
                )
                // Only the latitude and longitude are kept, in a new LatLng used later for the
                // polygon check.
                val location = LatLng(triggeredGeofenceLocation.latitude, triggeredGeofenceLocation.longitude)
                if (triggeredGeofenceIds.isEmpty()) return Result.success()

                // Null rows are dropped. Their ids decide whether there is anything to clean up at
                // all.
                val cachedGeofences = notificationDao.findGeoFencesByIds(triggeredGeofenceIds).orEmpty().filterNotNull()
                val cachedGeofenceIds = cachedGeofences.map { it.id }
                if (cachedGeofenceIds.isEmpty()) {
                    PushLog.d("No cached geoFences to be cleared")
                    return Result.success()
                }

                // Narrows the triggered ids to those whose notifications are still pending. Only
                // their payloads are processed below.
                val pendingNotificationGeofenceIds =
                    notificationDao.findPendingNotificationGeofenceIds(triggeredGeofenceIds)

                // Handle the notification payloads of the pending geofences
                val payloadStrings = notificationDao.findNotificationPayloadByGeofenceIds(
                    pendingNotificationGeofenceIds
                )
                // forEach is inline, so each return inside this lambda leaves doWork itself. An
                // expired geofence therefore ends the whole job and skips the cleanup pass.
                payloadStrings.forEach { payloadString ->
                    val notificationPayload = gson.fromJson(
                        payloadString, NotificationPayload::class.java
                    )
                    // Stop monitoring an expired geofence and finish
                    if (!geofenceManager.isValid(notificationPayload.geofence)) {
                        geofenceManager.removeGeofences(listOf(notificationPayload.geofence?.id!!))
                        return Result.success()
                    }
                    // Overwritten on every pass, so after the loop it names the last payload's
                    // notification.
                    notificationId = notificationPayload.notification.id
                    // Copies the payload's render options onto the notification before it can be
                    // shown.
                    notificationPayload.notification.renderOptions = notificationPayload.renderOptions
                    // Download pending video notification files
                    if (notificationPayload.notification.type == Notification.Type.VIDEO) {
                        // Uses the last VIDEO content. If there is none, last() throws outside the
                        // inner try, and the outer catch then sends the event and retries.
                        val mediaUrl = notificationPayload.notification.contents.filter { content ->
                            content.mediaType == NotificationContent.MediaType.VIDEO
                        }.last().downloadUrl
                        val fileName = fileUtilsService.getFileName(mediaUrl)
                        // A failed download sends a download_failed event for this notification
                        // and retries the whole job, not just this payload.
                        try {
                            val folder = applicationContext.filesDir
                            val saveDir = File(folder, notificationPayload.notification.id)
                            val file = File(saveDir, fileName)
                            if (!fileUtilsService.isFilePresent(file)) {
                                fileUtilsService.createDirectory(saveDir)
                                pushRepository.downloadFile(mediaUrl, saveDir)
                            }
                        } catch (exception: Exception) {
                            PushLog.e(exception)
                            pushRepository.sendNotificationDownloadEvent(
                                notificationPayload.notification.id,
                                "download_failed",
                                null
                            )
                            return Result.retry()
                        }
                    }

                    when (notificationPayload.geofence?.trigger) {
                        // Entry triggered notifications are not handled on exit
                        GeofenceTrigger.ENTRY -> {
                        }
                        // Clear the notification already shown on entry
                        GeofenceTrigger.BOTH -> {
                            // With BOTH, the notification may already have been shown on entry, so
                            // it is removed here if it is still active.
                            val activeNotificationIDs = pushNotificationManager.getActiveNotificationIDs()
                            if (activeNotificationIDs.contains(notificationPayload.notification.id)) {
                                PushLog.d("Deleting the entry triggered notification to avoid the same being shown twice!")
                                pushNotificationManager.clearNotifications(listOf(notificationPayload.notification.id))
                            }
                        }
                        GeofenceTrigger.EXIT -> {
                            if (notificationPayload.geofence != null) {
                                // Still inside a polygon geofence: keep it pending and monitor it again
                                if (geofenceManager.isPolygon(notificationPayload.geofence.vertices)
                                    && geofenceManager.isLocationInsidePolygon(
                                        location,
                                        notificationPayload.geofence.vertices
                                    )
                                ) {
                                    // The user is still inside the polygon, so this does not count
                                    // as a real exit. All triggered geofences are removed, the
                                    // pending flag is set back to true and, after the delay, this
                                    // geofence is monitored again.
                                    geofenceManager.removeGeofences(triggeredGeofenceIds)
                                    notificationDao.updateGeofencePendingStatus(
                                        pendingNotificationGeofenceIds,
                                        true
                                    )
                                    delay(geofenceDelay)
                                    geofenceManager.startMonitoring(notificationPayload.geofence)
                                } else {
                                    // Show the notification if the geofence was entered, else monitor it again
                                    geofenceManager.removeGeofences(listOf(notificationPayload.geofence.id))
                                    // Entry is tracked by notification id, not by geofence id.
                                    val inGeofence = geofenceManager.hasEnteredGeofence(notificationId)
                                    if (inGeofence) {
                                        pushNotificationManager.showNotification(notificationPayload.notification)
                                        pushRepository.sendNotificationDownloadEvent(
                                            notificationPayload.notification.id,
                                            "downloaded",
                                            null
                                        )
                                        // Once the notification is shown, the pending flag is
                                        // cleared so the payload is not picked up again.
                                        notificationDao.updateGeofencePendingStatus(
                                            pendingNotificationGeofenceIds,
                                            false
                                        )
                                    } else {
                                        // The geofence was never entered, so after the delay it is
                                        // registered again to wait for an entry.
                                        delay(geofenceDelay)
                                        geofenceManager.startMonitoring(notificationPayload.geofence)
                                    }
                                }
                            }
                        }
                        null -> {}
                    }

                }

                // Clear up the geofence related contents and notifications
                cachedGeofences.forEach { geofence ->
                    when {
                        // Exit geofences are skipped
                        geofence.trigger == GeofenceTrigger.EXIT -> {
                            // Only skips this geofence, as return@forEach acts like continue.
                            return@forEach
                        }
                        // Geofence with vertices not yet entered: monitor it again
                        geofence.vertices != "null" && notificationId.isNotEmpty()
                            && !geofenceManager.hasEnteredGeofence(notificationId) -> {
                            // This applies when vertices is not the text "null", a payload set
                            // notificationId and that notification was never entered. The geofence
                            // is then monitored again as an ENTRY geofence.
                            delay(geofenceDelay)
                            geofenceManager.startMonitoring(geofence.toLocal(GeofenceTrigger.ENTRY))
                        }
                        else -> {
                            // Deletes stored contents for this geofence only.
                            pushRepository.deleteExpiredContentsOnExitGeofence(
                                applicationContext,
                                listOf(geofence.id)
                            )
                            // Then clears the notifications of every cached geofence, not just the
                            // current one, so with several geofences the same ids are cleared more
                            // than once.
                            val triggeredNotificationIDs = cachedGeofences.mapNotNull { it.notificationDataId }
                            pushNotificationManager.clearNotifications(triggeredNotificationIDs)
                        }
                    }
                }

                // Reached only when no payload ended the job early.
                Result.success()
            }
        } catch (exception: Exception) {
            PushLog.e(exception)
            // A 403 returns failure with no event, so WorkManager will not run it again.
            if (exception is HttpException && exception.code() == 403) {
                Result.failure()
            } else {
                // notificationId may still be empty here if the error came before any payload was
                // read.
                pushRepository.sendNotificationDownloadEvent(
                    notificationId,
                    "download_failed",
                    null
                )
                Result.retry()
            }
        }
    }
}
