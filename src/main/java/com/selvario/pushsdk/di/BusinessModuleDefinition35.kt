/*
 * Builds a LocaleProviderImpl whose only dependency, an input method manager, is resolved from the
 * scope. Any definition parameters are ignored.
 */
package com.selvario.pushsdk.di

import com.selvario.pushsdk.common.LocaleProvider
import com.selvario.pushsdk.common.LocaleProviderImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val BusinessModuleDefinition35: (Scope, ParametersHolder) -> LocaleProvider
    get() = { scope, _ ->
        LocaleProviderImpl(
            inputMethodManager = scope.get(),
        )
    }
