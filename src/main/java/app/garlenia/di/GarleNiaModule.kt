package app.garlenia.di

import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase

/**
 * CLASE PARA PROVEERNOS DE LAS IMPLEMENTACIONES NECESARIAS PARA SU EJECUCIÓN
 */
class GarleNiaModule {
    /**
     * Builds the factory by hand from the same two use cases its injected constructor takes.
     */
    fun provideGarleNiaViewModelFactory(
        analyticsUseCase: AnalyticsUseCase,
        userInteractionsUseCase: UserInteractionsUseCase
    ) = GarleNiaViewModelFactory(analyticsUseCase, userInteractionsUseCase)
}
