/*
 * Creates an AnalyticsViewModelFactory from use cases handed in directly, rather than through
 * injection, forwarding them unchanged.
 */
package app.analytics

import com.zenvivex.laligafantasy.business.use_cases.DivisionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetCurrentWeekUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetUserUseCase
import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase

class AnalyticsViewModelFactoryProvider {
    /**
     * Each call returns a new factory, and the arguments are passed by position, so their order
     * must match the factory's constructor.
     */
    fun create(analyticsUseCase: AnalyticsUseCase, userInteractionsUseCase: UserInteractionsUseCase,
               userUseCase: GetUserUseCase, divisionsUseCase: DivisionsUseCase,
               getCurrentWeekUseCase: GetCurrentWeekUseCase) =
            AnalyticsViewModelFactory(analyticsUseCase, userInteractionsUseCase, userUseCase, divisionsUseCase, getCurrentWeekUseCase)
}
