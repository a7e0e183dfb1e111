/*
 * Supplies WorkManager Constraints that require a connected network, so work scheduled with them
 * waits until a network connection is available.
 */
package com.selvario.pushsdk.di

import androidx.work.Constraints
import androidx.work.NetworkType

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val BusinessModuleDefinition37: (Scope, ParametersHolder) -> Constraints
    get() = { _, _ ->
        Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
    }
