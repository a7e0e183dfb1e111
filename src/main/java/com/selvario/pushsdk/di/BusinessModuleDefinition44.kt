package com.selvario.pushsdk.di

import androidx.work.WorkerParameters

import app.reflect.a_2

import com.selvario.pushsdk.business.SendSessionEventWorker

import org.koin.core.error.DefinitionParameterException
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import wt.b_2

/**
 * WorkerParameters must arrive through the parameters holder, or DefinitionParameterException is
 * thrown. This worker takes no Gson.
 */
internal val BusinessModuleDefinition44: (Scope, ParametersHolder) -> SendSessionEventWorker
    get() = { scope, parametersHolder ->
        val c = b_2.b(scope)
        val workerParams: WorkerParameters = parametersHolder.getOrNull(WorkerParameters::class)
            ?: throw DefinitionParameterException("No value found for type '${a_2.a(WorkerParameters::class)}'")
        SendSessionEventWorker(c, 6, workerParams)
    }
