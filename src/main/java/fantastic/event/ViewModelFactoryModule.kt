/*
 * Creates a FantasticEventViewModelFactory from a supplied use case, passing it straight through.
 */
package fantastic.event

import com.zenvivex.laligafantasy.business.use_cases.fantastic.GetEventMatchDefinitionUseCase

class ViewModelFactoryModule {

    fun provideViewModelFactory(
        getEventMatchDefinitionUseCase: GetEventMatchDefinitionUseCase,
    ): FantasticEventViewModelFactory {
        return FantasticEventViewModelFactory(getEventMatchDefinitionUseCase)
    }
}
