/*
 * Subscribes to the tag named in the work input through the injected PushRepository, as a
 * WorkManager job that stops once its attempt budget is used up. The repository's outcome decides
 * the result: success, failure on HTTP 403, otherwise retry.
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

class SubscribeTagWorker(
    context: Context,
    private val retryCount: Int,
    params: WorkerParameters,
) : CoroutineWorker(context, params), KoinComponent {

    override suspend fun doWork(): ListenableWorker.Result {
        // The repository is resolved lazily, on first use inside the try, so a run that has
        // exhausted its attempts never touches it.
        val pushRepository by KoinJavaComponent.inject<PushRepository>(PushRepository::class.java)
        if (runAttemptCount >= retryCount)
            return ListenableWorker.Result.failure()

        val tag = inputData.getString("tag")
            ?: return ListenableWorker.Result.success()

        return try {
            pushRepository.subscribeTag(tag)
            ListenableWorker.Result.success()
        } catch (e: Exception) {
            PushLog.e(e)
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
