/*
 * Decodes a JSON list of user preferences from the work input and sends it through the injected
 * PushRepository as a WorkManager job. The attempt budget is checked before decoding, and the
 * repository call's outcome becomes success, permanent failure on HTTP 403, or retry for any other
 * error.
 */
package com.selvario.pushsdk.business

import com.selvario.pushsdk.UserPreferences
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.selvario.pushsdk.common.PushLog
import org.koin.core.component.KoinComponent
import org.koin.java.KoinJavaComponent
import retrofit2.HttpException

class SendUserPreferencesWorker(
    context: Context,
    private val retryCount: Int,
    private val gson: Gson,
    params: WorkerParameters,
) : CoroutineWorker(context, params), KoinComponent {

    override suspend fun doWork(): ListenableWorker.Result {
        val pushRepository by KoinJavaComponent.inject<PushRepository>(PushRepository::class.java)
        if (runAttemptCount >= retryCount)
            return ListenableWorker.Result.failure()

        val json = inputData.getString("preferencesJson")
        // A TypeToken keeps the list's element type, which erasure would drop, so Gson builds
        // UserPreferences objects rather than generic maps.
        val listType = object : TypeToken<List<UserPreferences>>() {}.type
        // Gson returns null when the input has no JSON string, and the work then counts as done
        // with nothing sent, since every retry would see the same input.
        val preferences = gson.fromJson(json, listType) as List<UserPreferences>? ?: return ListenableWorker.Result.success()

        return try {
            pushRepository.sendUserPreferencesEvent(preferences)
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
