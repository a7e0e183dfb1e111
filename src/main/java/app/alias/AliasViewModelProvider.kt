/*
 * Builds the factory that creates alias view models from the alias-update use case supplied by the
 * caller.
 */
package app.alias

import com.zenvivex.laligafantasy.business.use_cases.UpdateUserAliasUseCase

class AliasViewModelProvider {

    fun provideFactory(
        updateUserAliasUseCase: UpdateUserAliasUseCase
    ) = UserAliasViewModelFactory(
        updateUserAliasUseCase
    )
}
