/*
 * Creates a WebViewBridgeServiceImpl backed by the event repository resolved from the scope. It
 * needs no runtime parameters, so the ParametersHolder is ignored.
 */
package com.selvario.pushsdk.di

import com.selvario.pushsdk.business.WebViewBridgeService
import com.selvario.pushsdk.business.WebViewBridgeServiceImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val BusinessModuleDefinition41: (Scope, ParametersHolder) -> WebViewBridgeService
    get() = { scope, _ ->
        WebViewBridgeServiceImpl(
            eventRepository = scope.get(),
        )
    }
