/*
 * Each createFactory call returns a new AnalyticsViewModelFactory that wraps the two use cases the
 * caller passes in, for code that builds the factory by hand.
 */
package app.matches.di

import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase

class AnalyticsViewModelFactoryProvider {
    fun createFactory(analyticsUseCase: AnalyticsUseCase, userInteractionsUseCase: UserInteractionsUseCase) =
        AnalyticsViewModelFactory(analyticsUseCase, userInteractionsUseCase)
}
