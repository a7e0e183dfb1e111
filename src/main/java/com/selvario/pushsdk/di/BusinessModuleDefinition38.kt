package com.selvario.pushsdk.di

import androidx.work.WorkManager

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import wt.b_2

/**
 * getInstance returns the process-wide WorkManager for the context from b_2.a(scope).
 */
internal val BusinessModuleDefinition38: (Scope, ParametersHolder) -> WorkManager
    get() = { scope, _ ->
        WorkManager.getInstance(b_2.a(scope))
    }
