/*
 * Builds a SendSessionEventWorker from the Android context, a fixed integer argument and
 * WorkerParameters supplied by the caller. Unlike the workers that use Gson, it needs nothing else
 * from the scope.
 */
package com.selvario.pushsdk.di

import androidx.work.WorkerParameters

import org.koin.ext.getFullName

import com.selvario.pushsdk.business.SendSessionEventWorker

import org.koin.core.error.DefinitionParameterException
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import org.koin.android.ext.koin.androidContext

internal val BusinessModuleDefinition44: (Scope, ParametersHolder) -> SendSessionEventWorker
    get() = { scope, parametersHolder ->
        val c = scope.androidContext()
        val workerParams: WorkerParameters = parametersHolder.getOrNull(WorkerParameters::class)
            ?: throw DefinitionParameterException("No value found for type '${WorkerParameters::class.getFullName()}'")
        SendSessionEventWorker(c, 6, workerParams)
    }
