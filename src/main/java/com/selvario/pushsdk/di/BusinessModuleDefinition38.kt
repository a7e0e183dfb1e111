package com.selvario.pushsdk.di

import androidx.work.WorkManager

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import org.koin.android.ext.koin.androidApplication

/**
 * getInstance returns the process-wide WorkManager for the context from scope.androidApplication().
 */
internal val BusinessModuleDefinition38: (Scope, ParametersHolder) -> WorkManager
    get() = { scope, _ ->
        WorkManager.getInstance(scope.androidApplication())
    }
