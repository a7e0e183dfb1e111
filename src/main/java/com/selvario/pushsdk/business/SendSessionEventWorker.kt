/*
 * Sends one session event, built from a start time and duration in the work input, through the
 * injected PushRepository as a WorkManager job. Each run checks its attempt budget first, then
 * maps the repository call's outcome to success, permanent failure or a retry that WorkManager
 * reschedules.
 */
package com.selvario.pushsdk.business

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.selvario.pushsdk.common.PushLog
import org.koin.core.component.KoinComponent
import org.koin.java.KoinJavaComponent
import retrofit2.HttpException

class SendSessionEventWorker(
    context: Context,
    private val retryCount: Int,
    params: WorkerParameters,
) : CoroutineWorker(context, params), KoinComponent {

    override suspend fun doWork(): ListenableWorker.Result {
        val pushRepository by KoinJavaComponent.inject<PushRepository>(PushRepository::class.java)
        // runAttemptCount starts at 0, so with retryCount 3 the attempts 0, 1 and 2 reach the
        // repository and the fourth gives up without calling it.
        if (runAttemptCount >= retryCount)
            return ListenableWorker.Result.failure()

        val startTime = inputData.getString("startTime")?.toLong()
        val duration = inputData.getString("duration")?.toLong()

        return try {
            pushRepository.sendSessionEvent(startTime, duration)
            ListenableWorker.Result.success()
        } catch (e: Exception) {
            PushLog.e(e)
            // A 403 response ends the work for good; every other HTTP code or exception is
            // retried.
            when (e) {
                is HttpException ->
                    when(e.code()) {
                        // http forbidden
                        403 -> ListenableWorker.Result.failure()
                        else -> ListenableWorker.Result.retry()
                    }
                else -> ListenableWorker.Result.retry()
            }
        }
    }
}
