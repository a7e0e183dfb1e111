/*
 * Builds a PermissionManagerImpl for Koin. Its context argument is resolved from the same scope,
 * so that scope must have a matching Context definition.
 */
package com.selvario.pushsdk.di

import com.selvario.pushsdk.common.PermissionManager
import com.selvario.pushsdk.common.PermissionManagerImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val BusinessModuleDefinition34: (Scope, ParametersHolder) -> PermissionManager
    get() = { scope, _ ->
        PermissionManagerImpl(
            context = scope.get(),
        )
    }
