/*
 * Assembles a MetadataProviderImpl from five collaborators resolved from the scope, plus a
 * connection type that is read while the provider is being built.
 */
package com.selvario.pushsdk.di

import com.selvario.pushsdk.business.MetadataProvider
import com.selvario.pushsdk.business.MetadataProviderImpl
import com.selvario.pushsdk.common.ConnectionTypeProvider

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val BusinessModuleDefinition36: (Scope, ParametersHolder) -> MetadataProvider
    get() = { scope, _ ->
        val connectionTypeProvider: ConnectionTypeProvider = scope.get()
        MetadataProviderImpl(
            permissionManager = scope.get(),
            locationProvider = scope.get(),
            deviceInfoProvider = scope.get(),
            connectionType = connectionTypeProvider.getConnectionType(),
            localeProvider = scope.get(),
            pushDataStore = scope.get(),
        )
    }
