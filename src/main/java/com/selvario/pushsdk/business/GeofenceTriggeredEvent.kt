/*
 * Runs as a WorkManager coroutine worker that reads a Geofence from the JSON under
 * "geofencePayload" and sends it through PushRepository. It gives up with failure once the attempt
 * count reaches retryCount, and otherwise retries on any send error except 403.
 */
package com.selvario.pushsdk.business

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.google.gson.Gson
import com.selvario.pushsdk.common.PushLog
import com.selvario.pushsdk.datasource.network.entity.Geofence
import org.koin.core.component.KoinComponent
import org.koin.java.KoinJavaComponent
import retrofit2.HttpException

class GeofenceTriggeredEvent(
    context: Context, private val retryCount: Int,
    private val gson: Gson,
    params: WorkerParameters
) : CoroutineWorker(context, params), KoinComponent {

    override suspend fun doWork(): Result {
        val repositoryDep: Lazy<PushRepository> = KoinJavaComponent.inject(PushRepository::class.java)

        // runAttemptCount starts at 0, so with retryCount 3 attempts 0, 1 and 2 run and the fourth
        // fails at once.
        if (this.runAttemptCount >= retryCount) {
            return Result.failure()
        }

        val geofencePayload = inputData.getString("geofencePayload")
        // With no payload stored, fromJson gets null and returns null, which ends the work as
        // success with no retry.
        val geofence = gson.fromJson(geofencePayload, Geofence::class.java) ?: return Result.success()

        try {
            repositoryDep.value.sendGeofenceTriggeredEvent(geofence)
            return Result.success()
        } catch (e: Exception) {
            PushLog.e(e)
            // A 403 means the request will never be accepted, so retrying is pointless
            if (e is HttpException && e.code() == 403) {
                return Result.failure()
            }
            return Result.retry()
        }
    }
}
