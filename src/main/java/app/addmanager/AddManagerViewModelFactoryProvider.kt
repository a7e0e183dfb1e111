/*
 * Builds an AddManagerViewModelFactory around the given JalvoLiaManagersUseCase, creating a new
 * factory on each call with nothing cached.
 */
package app.addmanager

import com.zenvivex.laligafantasy.business.use_cases.JalvoLiaManagersUseCase

/**
 * Provides [AddManagerViewModelFactory] instances for AddManagerViewModel.
 */
class AddManagerViewModelFactoryProvider {
    fun provideAddManagerViewModelFactory(
        JalvoLiaManagersUseCase: JalvoLiaManagersUseCase
    ): AddManagerViewModelFactory = AddManagerViewModelFactory(JalvoLiaManagersUseCase)
}
