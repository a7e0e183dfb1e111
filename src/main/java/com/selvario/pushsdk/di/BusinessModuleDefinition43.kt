/*
 * Builds a PushMessageWorker from the Android context, a Gson resolved from the scope, and
 * WorkerParameters that the caller must supply at resolution time.
 */
package com.selvario.pushsdk.di

import androidx.work.WorkerParameters

import org.koin.ext.getFullName

import com.google.gson.Gson
import com.selvario.pushsdk.business.PushMessageWorker

import org.koin.core.error.DefinitionParameterException
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import org.koin.android.ext.koin.androidContext

internal val BusinessModuleDefinition43: (Scope, ParametersHolder) -> PushMessageWorker
    get() = { scope, parametersHolder ->
        val c = scope.androidContext()
        val gson: Gson = scope.get()
        val workerParams: WorkerParameters = parametersHolder.getOrNull(WorkerParameters::class)
            ?: throw DefinitionParameterException("No value found for type '${WorkerParameters::class.getFullName()}'")
        PushMessageWorker(c, gson, 6, workerParams)
    }
