/*
 * Creates a NotificationVideoServiceImpl whose single dependency, the file utilities service, is
 * resolved from the same scope. Any definition parameters are ignored.
 */
package com.selvario.pushsdk.di

import com.selvario.pushsdk.business.NotificationVideoService
import com.selvario.pushsdk.business.NotificationVideoServiceImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val BusinessModuleDefinition42: (Scope, ParametersHolder) -> NotificationVideoService
    get() = { scope, _ ->
        NotificationVideoServiceImpl(
            fileUtilsService = scope.get(),
        )
    }
