/*
 * Builds an UnsubscribeTagWorker from the Android context and WorkerParameters supplied by the
 * caller. It fails with DefinitionParameterException when those parameters are missing.
 */
package com.selvario.pushsdk.di

import androidx.work.WorkerParameters

import org.koin.ext.getFullName

import com.selvario.pushsdk.business.UnsubscribeTagWorker

import org.koin.core.error.DefinitionParameterException
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import org.koin.android.ext.koin.androidContext

internal val BusinessModuleDefinition46: (Scope, ParametersHolder) -> UnsubscribeTagWorker
    get() = { scope, parametersHolder ->
        val c = scope.androidContext()
        val workerParams: WorkerParameters = parametersHolder.getOrNull(WorkerParameters::class)
            ?: throw DefinitionParameterException("No value found for type '${WorkerParameters::class.getFullName()}'")
        UnsubscribeTagWorker(c, 5, workerParams)
    }
