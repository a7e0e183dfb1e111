/*
 * Runs as a WorkManager job that reports a notification download event to PushRepository, reading
 * pushId, downloadStatus and clickedUrl from its input data. Errors are logged. An HTTP 403 ends
 * the work as failed, and any other exception asks WorkManager to retry.
 */
package com.selvario.pushsdk.business

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.selvario.pushsdk.common.PushLog
import org.koin.core.component.KoinComponent
import org.koin.java.KoinJavaComponent
import retrofit2.HttpException

class NotificationDownloadEventWorker(
    context: Context,
    private val retryCount: Int,
    params: WorkerParameters
) : CoroutineWorker(context, params), KoinComponent {

    override suspend fun doWork(): Result {
        val repository by KoinJavaComponent.inject<PushRepository>(PushRepository::class.java)

        // With retryCount 3, attempts 0, 1 and 2 run, and attempt 3 fails without calling the
        // repository.
        if (runAttemptCount >= retryCount) {
            return Result.failure()
        }
        // Missing keys give null, which is passed to the repository unchanged.
        val pushId = inputData.getString("pushId")
        val downloadStatus = inputData.getString("downloadStatus")
        val clickedUrl = inputData.getString("clickedUrl")

        try {
            repository.sendNotificationDownloadEvent(
                pushID = pushId,
                downloadStatus = downloadStatus,
                clickedUrl = clickedUrl
            )
        } catch (e: Exception) {
            PushLog.e(e)

            // A forbidden response will not succeed on retry
            return if (e is HttpException && (e.code() == 403)) {
                Result.failure()
            } else {
                Result.retry()
            }
        }
        return Result.success()
    }
}
