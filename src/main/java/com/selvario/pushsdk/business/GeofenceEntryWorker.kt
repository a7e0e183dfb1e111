/*
 * A WorkManager job that runs when the device enters geofences and shows the notifications waiting
 * on them. It reads the triggered geofence ids from the input data and asks the DAO which of them
 * still have pending notifications. It then parses each stored payload and skips polygon
 * geofences. It removes invalid ones and returns success, and it downloads the last video content
 * for video notifications. Entry geofences show their notification once; exit geofences only
 * record the entry. Errors lead to a retry, up to retryCount attempts, except HTTP 403, which
 * fails the job.
 */
package com.selvario.pushsdk.business

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.selvario.pushsdk.common.FileUtilsService
import com.selvario.pushsdk.common.PushLog
import com.selvario.pushsdk.datasource.local.room.dao.NotificationDao
import com.selvario.pushsdk.datasource.network.entity.GeofenceTrigger
import com.selvario.pushsdk.datasource.network.entity.Notification
import com.selvario.pushsdk.datasource.network.entity.NotificationContent
import com.selvario.pushsdk.datasource.network.entity.NotificationPayload
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.HttpException
import java.io.File

/**
 * Gson and retryCount come from the constructor; the other collaborators are resolved through
 * Koin.
 */
class GeofenceEntryWorker(
    context: Context,
    private val gson: Gson,
    private val retryCount: Int,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams), KoinComponent {

    private val pushRepository: PushRepository by inject()
    private val pushNotificationManager: PushNotificationManager by inject()
    private val notificationDao: NotificationDao by inject()
    private val fileUtilsService: FileUtilsService by inject()
    private val geofenceManager: GeofenceManager by inject()
    private val eventRepository: EventRepository by inject()

    override suspend fun doWork(): Result {
        PushLog.i("Geofence entered")
        // Declared outside the try so the outer catch can report which notification failed; it is
        // still empty if the failure happens before any payload is read.
        var notificationId = ""
        return try {
            // runAttemptCount starts at 0, so with a retryCount of 3 the attempts 0, 1 and 2 run
            // and the fourth returns failure.
            if (runAttemptCount >= retryCount) {
                return Result.failure()
            }
            // The input is a JSON array of geofence id strings.
            val triggeredGeofenceIds = gson.fromJson<List<String>?>(inputData.getString("triggeredGeofenceIds"), object: TypeToken<List<String>>(){}.type)
            val geofenceIds = notificationDao.findPendingNotificationGeofenceIds(triggeredGeofenceIds)
            if (geofenceIds.isEmpty()) {
                PushLog.i("No pending geofence notifications")
                return Result.success()
            }

            val notificationPayloads = notificationDao.findNotificationPayloadByGeofenceIds(geofenceIds)
            notificationPayloads.forEach {
                val payload = gson.fromJson<NotificationPayload>(it, NotificationPayload::class.java)
                // A payload whose geofence has polygon vertices is skipped, and the loop moves on
                // to the next payload.
                if (geofenceManager.isPolygon(payload.geofence?.vertices))
                    return@forEach

                if (!geofenceManager.isValid(payload.geofence)) {
                    geofenceManager.removeGeofences(listOf(payload.geofence?.id!!))
                    return Result.success()
                }


                notificationId = payload.notification.id
                if (payload.notification.type == Notification.Type.VIDEO) {
                    // last() throws if there is no video content; this line is outside the inner
                    // try, so the outer catch reports download_failed and retries.
                    val downloadUrl = payload.notification.contents.filter { it.mediaType == NotificationContent.MediaType.VIDEO }.last().downloadUrl
                    try {
                        val fileName = fileUtilsService.getFileName(downloadUrl)
                        // Media is stored under filesDir/<notificationId>/<fileName>. An existing
                        // file skips the download, so a retried run reuses the earlier download.
                        val baseFolder = File(applicationContext.filesDir, notificationId)
                        val destinationFile = File(baseFolder, fileName)

                        if (!fileUtilsService.isFilePresent(destinationFile)) {
                            fileUtilsService.createDirectory(baseFolder)
                            pushRepository.downloadFile(downloadUrl, baseFolder)
                        }
                    } catch (ex: Exception) {
                        // A failed download is reported and the whole job is retried, so no
                        // notification is shown without its video.
                        pushRepository.sendNotificationDownloadEvent(
                            payload.notification.id,
                            "download_failed",
                            null
                        )
                        PushLog.e(ex)
                        return Result.retry()
                    }
                }

                val geofence = payload.geofence
                if (geofence?.trigger != GeofenceTrigger.EXIT) {
                    // Checks whether the entry was already handled for this notification id, so
                    // repeated runs don't show the same notification twice.
                    if (!geofenceManager.hasEnteredGeofence(notificationId)) {
                        notificationDao.updateGeofenceEntryTrigger(listOf(geofence!!.id), true)
                        // The trigger is set to ENTRY before the event is sent, so the event
                        // carries the entry trigger.
                        geofence.trigger = GeofenceTrigger.ENTRY
                        eventRepository.sendGeofenceTriggeredEvent(geofence)
                        pushNotificationManager.showNotification(payload.notification)
                        pushRepository.sendNotificationDownloadEvent(
                            payload.notification.id,
                            "downloaded",
                            null
                        )
                    }
                    // Clears the pending flag for every geofence id found for this run, not only
                    // for this payload's geofence.
                    notificationDao.updateGeofencePendingStatus(geofenceIds, false)
                } else {
                    // For an EXIT geofence the entry is recorded, but all found ids stay pending
                    // and nothing is shown.
                    notificationDao.updateGeofenceEntryTrigger(listOf(geofence.id), true)
                    notificationDao.updateGeofencePendingStatus(geofenceIds, true)
                }
            }

            Result.success()
        } catch (ex: Exception) {
            PushLog.e(ex)
            // A 403 fails the job with no event. Any other error reports download_failed and
            // retries.
            if (ex is HttpException && ex.code() == 403) {
                return Result.failure()
            } else {
                pushRepository.sendNotificationDownloadEvent(
                    notificationId,
                    "download_failed",
                    null
                )
            }
            Result.retry()
        }
    }
}
