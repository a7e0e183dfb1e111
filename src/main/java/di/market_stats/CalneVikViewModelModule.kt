/*
 * Builds a CalneVikViewModelFactory from the analytics and user-interactions use cases, passing
 * both through unchanged in constructor order.
 */
package di.market_stats

import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase

class CalneVikViewModelModule {
    fun createFactory(
        analyticsUseCase: AnalyticsUseCase,
        userInteractionsUseCase: UserInteractionsUseCase,
    ): CalneVikViewModelFactory {
        return CalneVikViewModelFactory(analyticsUseCase, userInteractionsUseCase)
    }
}
