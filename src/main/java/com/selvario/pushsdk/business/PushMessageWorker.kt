/*
 * Processes one incoming push as a background WorkManager job, turning a payload fetched by its
 * "root" key into stored data plus a shown notification or in-app message. The JSON payload is
 * parsed with Gson and stamped with time, personalisation and metadata, then checked for
 * duplicates and unknown types. It then branches: in-app messages get their media prefetched, are
 * saved and may be shown at once; other types are saved, checked against any geofence, have video
 * downloaded and are then shown or handed to geofence handling. Exceptions return retry, except
 * HTTP 403, and attempts are capped by retryCount.
 */
package com.selvario.pushsdk.business

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.google.gson.Gson
import com.selvario.pushsdk.common.FileUtilsService
import com.selvario.pushsdk.common.PushLog
import com.selvario.pushsdk.common.extentions.toLocal
import com.selvario.pushsdk.common.extentions.toLocalInAppMessage
import com.selvario.pushsdk.datasource.local.room.dao.NotificationDao
import com.selvario.pushsdk.datasource.local.room.entity.InAppMessage
import com.selvario.pushsdk.datasource.network.entity.InApp
import com.selvario.pushsdk.datasource.network.entity.Notification
import com.selvario.pushsdk.datasource.network.entity.NotificationContent
import com.selvario.pushsdk.datasource.network.entity.NotificationPayload
import java.io.File
import org.koin.core.component.KoinComponent
import org.koin.java.KoinJavaComponent.inject
import retrofit2.HttpException

/**
 * The Gson instance and retry limit come through the constructor, so whatever creates this worker
 * must supply both alongside the usual context and parameters.
 */
class PushMessageWorker(
    context: Context,
    private val gson: Gson,
    private val retryCount: Int,
    params: WorkerParameters
) :
    CoroutineWorker(
        context,
        params
    ), KoinComponent {

    /**
     * Success and failure both end the job for good, while retry makes WorkManager run doWork
     * again with runAttemptCount raised by one.
     */
    override suspend fun doWork(): Result {
        // Each dependency is a lazy Koin delegate, so it is looked up only when first used in this
        // run.
        val pushRepository: PushRepository by inject(PushRepository::class.java)
        val pushNotificationManager: PushNotificationManager by inject(PushNotificationManager::class.java)
        val notificationDao: NotificationDao by inject(NotificationDao::class.java)
        val fileUtilsService: FileUtilsService by inject(FileUtilsService::class.java)
        val geofenceManager: GeofenceManager by inject(GeofenceManager::class.java)
        val activityManager: ActivityManager by inject(ActivityManager::class.java)
        val eventRepository: EventRepository by inject(EventRepository::class.java)
        val notificationBitmapService: NotificationBitmapService by inject(NotificationBitmapService::class.java)
        // Declared outside the try so the outer catch can report it. A failure before the payload
        // is parsed reports the initial value.
        var notificationId = ""
        try {
            // With retryCount 3, attempts 0, 1 and 2 do the work and attempt 3 ends as a permanent
            // failure.
            if (runAttemptCount >= retryCount) {
                return Result.failure()
            }
            val root = inputData.getString("root")
            val metadata = inputData.getString("metadata")
            val payloadString = pushRepository.getNotificationPayload(root)
            val payload = gson.fromJson(payloadString, NotificationPayload::class.java)
            notificationId = payload.notification.id
            payload.notification.time = System.currentTimeMillis()
            // Personalisation is kept as a JSON string so it can be stored and checked against the
            // schema.
            payload.notification.replacements = gson.toJson(payload.notification.personalisation)
            payload.notification.renderOptions = payload.renderOptions
            payload.notification.clientMetadata = metadata
            // The schema is refetched only when the push carries personalisation and at least one
            // of its variables is not known locally.
            if (!payload.notification.personalisation.isNullOrEmpty() && pushRepository.isVariableMissingInSchema(
                    payload.notification.replacements
                )
            ) {
                pushRepository.fetchPersonalisationSchema()
            }

            // A stored id means this push was already handled, so it is dropped without a retry.
            if (notificationDao.containsNotificationId(notificationId)) return Result.failure()
            // The received event is sent only on the first attempt, so retries do not report it
            // twice.
            if (runAttemptCount == 0) {
                eventRepository.sendNotificationReceivedEvent(notificationId)
            }
            // Gson leaves an enum it cannot match as null, and null is not in values(), so such
            // pushes stop here.
            if (payload.notification.type !in Notification.Type.values()) {
                PushLog.i("Unknown notification type received")
                return Result.failure()
            }

            if (payload.notification.type == Notification.Type.INAPP) {
                val inApp = payload.inApp
                inApp?.replacements = gson.toJson(payload.notification.personalisation)
                var localInAppMessage: InAppMessage? = null
                // If the payload has no inApp block, nothing is saved, but the downloaded event is
                // still sent and the job succeeds.
                inApp?.let {
                    val inAppJson = gson.toJson(payload)
                    localInAppMessage = payload.toLocalInAppMessage(inApp, inAppJson)
                    localInAppMessage?.let {
                        // Media is fetched before the message is saved: every carousel image, the
                        // single image, or the video file under filesDir/<message id>.
                        when (it.type) {
                            InApp.TYPE.CAROUSEL -> {
                                val urls = payload.inApp.contents.map { it.downloadUrl }
                                notificationBitmapService.getBitmaps(urls)
                            }
                            InApp.TYPE.IMAGE -> {
                                val url = it.downloadUrl
                                url?.let {
                                    notificationBitmapService.getBitmaps(listOf(url))
                                }
                            }
                            InApp.TYPE.VIDEO -> {
                                it.downloadUrl?.let { url ->
                                    val directory =
                                        File(applicationContext.filesDir, it.id)
                                    // mkdir creates a single level, which is enough because
                                    // filesDir already exists.
                                    if (!directory.exists()) directory.mkdir()
                                    pushRepository.downloadFile(url, directory)
                                }
                            }

                            else -> {}
                        }
                    }
                    localInAppMessage?.let { notificationDao.insertInAppMessage(it) }
                }
                pushRepository.sendNotificationDownloadEvent(
                    payload.notification.id,
                    "downloaded",
                    null
                )
                // The message is shown now only while the app is in the foreground, has no custom
                // trigger event and the repository allows it. Otherwise it stays stored.
                if (activityManager.isRunningOnForeground() && localInAppMessage?.customEvent == null && pushRepository.shouldShowInApp()
                ) {
                    pushRepository.showInAppMessage(applicationContext)
                }
                return Result.success()
            }

            val payloadJson = gson.toJson(payload)
            val notification =
                payload.toLocal(payloadJson, gson.toJson(payload.notification.personalisation))
            // An expired geofence ends the job as success, so it is not retried and nothing is
            // stored.
            payload.geofence?.let {
                if (!geofenceManager.isValid(it)) {
                    PushLog.i("Notification data expired")
                    return Result.success()
                }
            }
            // The row is written before the video download, so a failed download leaves it in
            // place for the retry.
            notificationDao.insertNotification(notification)
            if (payload.notification.type == Notification.Type.VIDEO) {
                val notificationSupportedContents = payload.notification.contents.filter {
                    it.mediaType == NotificationContent.MediaType.VIDEO
                }
                // first() throws if no content is VIDEO. The outer catch then reports
                // download_failed and retries.
                val downloadUrl = notificationSupportedContents.first().downloadUrl
                val directory = File(applicationContext.filesDir, notificationId)
                fileUtilsService.createDirectory(directory)
                try {
                    pushRepository.downloadFile(
                        downloadUrl,
                        directory
                    )
                    notificationDao.updateNotification(
                        true,
                        contentId = payload.notification.contents.first().id,
                        fileName = fileUtilsService.getFileName(notificationSupportedContents.first().downloadUrl)
                    )
                } catch (e: Exception) {
                    // A failed download is reported and the whole job is retried, subject to the
                    // attempt cap.
                    pushRepository.sendNotificationDownloadEvent(
                        notificationId,
                        "download_failed",
                        null
                    )
                    PushLog.e(e)
                    return Result.retry()
                }
            }
            // Geofenced pushes go to the repository instead of being shown now, and only the
            // direct path sends the downloaded event here.
            if (payload.geofence != null) {
                pushRepository.handleGeofencePush(
                    payload.geofence,
                    payload.notification.id
                )
            } else {
                pushNotificationManager.showNotification(payload.notification)
                pushRepository.sendNotificationDownloadEvent(
                    payload.notification.id,
                    "downloaded",
                    null
                )
            }
            return Result.success()
        } catch (e: Exception) {
            PushLog.e(e)
            // A 403 ends the job without a failure event. Any other error is reported and retried.
            if (e is HttpException && e.code() == 403) return Result.failure()
            pushRepository.sendNotificationDownloadEvent(notificationId, "download_failed", null)
            return Result.retry()
        }
    }
}
