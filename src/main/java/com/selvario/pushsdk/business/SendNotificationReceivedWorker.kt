package com.selvario.pushsdk.business

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.selvario.pushsdk.common.PushLog
import org.koin.core.component.KoinComponent
import org.koin.java.KoinJavaComponent
import retrofit2.HttpException

/**
 * Worker implementation that sends an event to notify the platform
 * that the given pushID has been received.
 *
 * @param context A Context object, provided by Android when the job is executed.
 * @param retryCount Number of run attempts after which the work fails.
 * @param params Basic configuration for running a worker such as the Params passed in.
 */
internal class SendNotificationReceivedWorker(
    context: Context,
    private val retryCount: Int,
    params: WorkerParameters
) : CoroutineWorker(context, params), KoinComponent {
    override suspend fun doWork(): ListenableWorker.Result {
        // The inject is lazy, so the repository is resolved only if an event is actually sent.
        val repository: PushRepository by KoinJavaComponent.inject(PushRepository::class.java)
        // runAttemptCount starts at 0. With retryCount 3, runs 0, 1 and 2 send, and the fourth run
        // fails without sending.
        if (runAttemptCount >= retryCount) {
            return ListenableWorker.Result.failure()
        }

        // Retrying cannot supply a missing pushId, so the work ends as success.
        val pushId = inputData.getString("pushId")
            ?: return ListenableWorker.Result.success()

        return try {
            repository.sendNotificationReceivedEvent(pushId)
            ListenableWorker.Result.success()
        } catch (exception: Exception) {
            PushLog.e(exception)

            // A 403 is treated as permanent. Every other exception, network errors included, is
            // retried with WorkManager backoff.
            if (exception is HttpException && exception.code() == 403) {
                return ListenableWorker.Result.failure()
            }

            ListenableWorker.Result.retry()
        }
    }
}
