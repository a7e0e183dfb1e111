/*
 * Builds PushMessageRepositoryImpl from four dependencies resolved from the scope. The
 * PushScheduler comes from its own definition, which sets random linear backoff, and the others
 * are a geofence manager, a notification DAO and Gson.
 */
package com.selvario.pushsdk.di

import com.selvario.pushsdk.business.PushMessageRepository
import com.selvario.pushsdk.business.PushMessageRepositoryImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val BusinessModuleDefinition40: (Scope, ParametersHolder) -> PushMessageRepository
    get() = { scope, _ ->
        PushMessageRepositoryImpl(
            pushScheduler = scope.get(),
            geofenceManager = scope.get(),
            notificationDao = scope.get(),
            gson = scope.get(),
        )
    }
