/*
 * Stateless helper that passes the given use cases straight to the EnterPhoneViewModelFactory
 * constructor, returning a new factory on each call.
 */
package app.velraria

import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase

class EnterPhoneViewModelFactoryProvider {
    fun createViewModelFactory(
        analyticsUseCase: AnalyticsUseCase,
        userInteractionsUseCase: UserInteractionsUseCase
    ): EnterPhoneViewModelFactory {
        return EnterPhoneViewModelFactory(
            analyticsUseCase = analyticsUseCase,
            userInteractionsUseCase = userInteractionsUseCase
        )
    }

}
