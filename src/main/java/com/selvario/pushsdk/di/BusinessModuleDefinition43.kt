package com.selvario.pushsdk.di

import androidx.work.WorkerParameters

import app.reflect.a_2

import com.google.gson.Gson
import com.selvario.pushsdk.business.PushMessageWorker

import org.koin.core.error.DefinitionParameterException
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import wt.b_2

/**
 * WorkerParameters is read only from the passed parameters, never from scope. When it is absent, a
 * DefinitionParameterException naming the type is thrown.
 */
internal val BusinessModuleDefinition43: (Scope, ParametersHolder) -> PushMessageWorker
    get() = { scope, parametersHolder ->
        val c = b_2.b(scope)
        val gson: Gson = scope.get()
        val workerParams: WorkerParameters = parametersHolder.getOrNull(WorkerParameters::class)
            ?: throw DefinitionParameterException("No value found for type '${a_2.a(WorkerParameters::class)}'")
        PushMessageWorker(c, gson, 6, workerParams)
    }
