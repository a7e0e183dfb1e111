/*
 * Enqueues a worker with its input data, either to run now or to be scheduled.
 */
package com.selvario.pushsdk.common

import androidx.work.Data
import androidx.work.ListenableWorker

interface PushScheduler {

    fun <T : ListenableWorker> fireNow(inputData: Data, workerClass: Class<T>)

    fun <T : ListenableWorker> schedule(inputData: Data, workerClass: Class<T>)
}
