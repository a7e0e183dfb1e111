/*
 * Builds a SendUserPreferencesWorker from the Android context, a Gson resolved from the scope, and
 * WorkerParameters supplied by the caller.
 */
package com.selvario.pushsdk.di

import androidx.work.WorkerParameters

import org.koin.ext.getFullName

import com.google.gson.Gson
import com.selvario.pushsdk.business.SendUserPreferencesWorker

import org.koin.core.error.DefinitionParameterException
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import org.koin.android.ext.koin.androidContext

internal val BusinessModuleDefinition45: (Scope, ParametersHolder) -> SendUserPreferencesWorker
    get() = { scope, parametersHolder ->
        val c = scope.androidContext()
        val gson: Gson = scope.get()
        val workerParams: WorkerParameters = parametersHolder.getOrNull(WorkerParameters::class)
            ?: throw DefinitionParameterException("No value found for type '${WorkerParameters::class.getFullName()}'")
        SendUserPreferencesWorker(c, 6, gson, workerParams)
    }
