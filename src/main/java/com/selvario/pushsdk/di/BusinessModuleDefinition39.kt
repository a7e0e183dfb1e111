/*
 * Creates a DefaultPushScheduler that uses the scoped WorkManager and network Constraints, with
 * linear backoff and a base delay chosen at random for each instance.
 */
package com.selvario.pushsdk.di

import androidx.work.BackoffPolicy

import com.selvario.pushsdk.common.DefaultPushScheduler
import com.selvario.pushsdk.common.PushScheduler

import java.util.concurrent.TimeUnit

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val BusinessModuleDefinition39: (Scope, ParametersHolder) -> PushScheduler
    get() = { scope, _ ->
        val delayMillis = (10000 until 20000).random()
        DefaultPushScheduler(
            workManager = scope.get(),
            constraints = scope.get(),
            backOffPolicy = BackoffPolicy.LINEAR,
            backOffDelay = delayMillis.toLong(),
            backOffDelayTimeUnit = TimeUnit.MILLISECONDS,
        )
    }
