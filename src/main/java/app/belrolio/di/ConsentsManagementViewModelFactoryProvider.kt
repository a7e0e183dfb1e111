/*
 * Creates a ConsentsManagementViewModelFactory from the analytics and user interactions use cases
 * passed in, handing them through unchanged. Every call constructs a new factory because nothing
 * is cached.
 */
package app.belrolio.di

import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase

/**
 * Provides [ConsentsManagementViewModelFactory] instances for ConsentsViewModel.
 */
class ConsentsManagementViewModelFactoryProvider {
    fun provideConsentsManagementViewModelFactory(
        analyticsUseCase: AnalyticsUseCase,
        userInteractionsUseCase: UserInteractionsUseCase
    ): ConsentsManagementViewModelFactory {
        return ConsentsManagementViewModelFactory(
            analyticsUseCase,
            userInteractionsUseCase
        )
    }
}
