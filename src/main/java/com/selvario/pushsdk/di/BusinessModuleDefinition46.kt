package com.selvario.pushsdk.di

import androidx.work.WorkerParameters

import app.reflect.a_2

import com.selvario.pushsdk.business.UnsubscribeTagWorker

import org.koin.core.error.DefinitionParameterException
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import wt.b_2

/**
 * Unlike the other worker definitions, this passes the literal 5 instead of 6. A missing
 * WorkerParameters raises DefinitionParameterException.
 */
internal val BusinessModuleDefinition46: (Scope, ParametersHolder) -> UnsubscribeTagWorker
    get() = { scope, parametersHolder ->
        val c = b_2.b(scope)
        val workerParams: WorkerParameters = parametersHolder.getOrNull(WorkerParameters::class)
            ?: throw DefinitionParameterException("No value found for type '${a_2.a(WorkerParameters::class)}'")
        UnsubscribeTagWorker(c, 5, workerParams)
    }
