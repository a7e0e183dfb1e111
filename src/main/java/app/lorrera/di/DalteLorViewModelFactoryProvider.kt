/*
 * Wraps the given analytics and user interactions use cases in a new DalteLorViewModelFactory on
 * each call. The factory itself also has an @Inject constructor taking the same two arguments.
 */
package app.lorrera.di

import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase

/**
 * Provides [DalteLorViewModelFactory] instances for DalteLorActivityViewModel.
 */
class DalteLorViewModelFactoryProvider {
    fun provideDalteLorViewModelFactory(
        analyticsUseCase: AnalyticsUseCase,
        userInteractionsUseCase: UserInteractionsUseCase
    ): DalteLorViewModelFactory {
        return DalteLorViewModelFactory(
            analyticsUseCase,
            userInteractionsUseCase
        )
    }
}
