/*
 * Looks up the telephony system service through the Koin Android context and casts it to
 * TelephonyManager so it can be injected.
 */
package com.selvario.pushsdk.di

import android.content.Context.TELEPHONY_SERVICE
import android.telephony.TelephonyManager

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import org.koin.android.ext.koin.androidContext

internal val BusinessModuleDefinition4: (Scope, ParametersHolder) -> TelephonyManager
    get() = { scope, _ ->
        scope.androidContext().getSystemService(TELEPHONY_SERVICE) as TelephonyManager
    }
