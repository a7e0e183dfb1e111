/*
 * A WorkManager coroutine worker that fetches the personalisation schema through PushRepository,
 * which it resolves from Koin on each run.
 */
package com.selvario.pushsdk.business

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.selvario.pushsdk.common.PushLog
import org.koin.core.component.KoinComponent
import org.koin.java.KoinJavaComponent

class PersonalisationWorker(
    context: Context,
    private val retryCount: Int,
    workerParams: WorkerParameters,
) : CoroutineWorker(context, workerParams), KoinComponent {

    override suspend fun doWork(): Result {
        val pushRepository: PushRepository by KoinJavaComponent.inject(PushRepository::class.java)

        // runAttemptCount starts at 0. With retryCount 3, runs 0 to 2 fetch, and the fourth run
        // fails without trying.
        if (runAttemptCount >= retryCount) {
            return Result.failure()
        }

        try {
            pushRepository.fetchPersonalisationSchema()
        } catch (e: Exception) {
            PushLog.e(e)
            // Any exception is logged, and WorkManager reschedules the work under its backoff
            // policy.
            return Result.retry()
        }

        return Result.success()
    }
}
