/*
 * Builds a `GarnoBexViewModelFactory` from three use cases given by the caller, keeping no state.
 * Each call returns a new factory that passes those use cases into every view model it creates.
 */
package app.garnobex.viewmodel

import com.zenvivex.laligafantasy.business.use_cases.GetCurrentWeekUseCase
import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase

class GarnoBexViewModelFactoryProvider {

    fun create(
        analyticsUseCase: AnalyticsUseCase,
        userInteractionsUseCase: UserInteractionsUseCase,
        getCurrentWeekUseCase: GetCurrentWeekUseCase,
    ): GarnoBexViewModelFactory {
        return GarnoBexViewModelFactory(
            analyticsUseCase,
            userInteractionsUseCase,
            getCurrentWeekUseCase
        )
    }
}
