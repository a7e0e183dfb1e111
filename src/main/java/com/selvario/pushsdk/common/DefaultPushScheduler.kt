/*
 * Turns a worker class and its input data into a one-time WorkManager request and enqueues it.
 * Every request gets the constraints and retry backoff given at construction. fireNow enqueues
 * with no start delay, while schedule also waits an initial delay before running.
 */
package com.selvario.pushsdk.common

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit

internal class DefaultPushScheduler(private val workManager: WorkManager,
                                    private val constraints: Constraints,
                                    private val backOffPolicy: BackoffPolicy,
                                    private val backOffDelay: Long,
                                    private val backOffDelayTimeUnit: TimeUnit) : PushScheduler {

    override fun <T : ListenableWorker> fireNow(inputData: Data, workerClass: Class<T>) {

        val workRequest: OneTimeWorkRequest = OneTimeWorkRequest.Builder(workerClass)
                .setInputData(inputData)
                .setConstraints(constraints)
                .setBackoffCriteria(backOffPolicy, backOffDelay, backOffDelayTimeUnit)
                .build()
        // Plain enqueue, not unique work, so calling this twice with the same data creates two
        // independent requests.
        workManager.enqueue(workRequest)
    }

    /**
     * Reuses backOffDelay and its unit as the initial delay. With a 30-second backoff, the work
     * starts no sooner than 30 seconds after enqueueing, and its retries also back off from 30
     * seconds.
     */
    override fun <T : ListenableWorker> schedule(inputData: Data, workerClass: Class<T>) {

        val workRequest: OneTimeWorkRequest = OneTimeWorkRequest.Builder(workerClass)
                .setInputData(inputData)
                .setInitialDelay(backOffDelay, backOffDelayTimeUnit)
                .setConstraints(constraints)
                .setBackoffCriteria(backOffPolicy, backOffDelay, backOffDelayTimeUnit)
                .build()
        workManager.enqueue(workRequest)
    }
}
