/*
 * Builds a LegalsViewModelFactory by passing the analytics, user-interaction and logout use cases
 * straight to its constructor; nothing is cached, so each call yields a new factory.
 */
package app.di.injectors

import com.zenvivex.laligafantasy.business.use_cases.LogoutUseCase
import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase

class LegalsFactoryModule {
    fun newLegalsViewModelFactory(analyticsUseCase: AnalyticsUseCase, userInteractionsUseCase: UserInteractionsUseCase, logoutUseCase: LogoutUseCase): LegalsViewModelFactory {
        return LegalsViewModelFactory(analyticsUseCase, userInteractionsUseCase, logoutUseCase)
    }
}
