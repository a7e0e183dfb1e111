package com.selvario.pushsdk.di

import androidx.work.WorkerParameters

import app.reflect.a_2

import com.google.gson.Gson
import com.selvario.pushsdk.business.SendUserPreferencesWorker

import org.koin.core.error.DefinitionParameterException
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import wt.b_2

/**
 * Here the literal 6 comes before gson, unlike in PushMessageWorker. WorkerParameters is read only
 * from the parameters holder and throws DefinitionParameterException if absent.
 */
internal val BusinessModuleDefinition45: (Scope, ParametersHolder) -> SendUserPreferencesWorker
    get() = { scope, parametersHolder ->
        val c = b_2.b(scope)
        val gson: Gson = scope.get()
        val workerParams: WorkerParameters = parametersHolder.getOrNull(WorkerParameters::class)
            ?: throw DefinitionParameterException("No value found for type '${a_2.a(WorkerParameters::class)}'")
        SendUserPreferencesWorker(c, 6, gson, workerParams)
    }
