/*
 * Builds a SponsorRequirementsViewModelFactory by hand, passing the analytics and
 * user-interactions use cases straight through in the same order.
 */
package app.injectors

import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase

class ActivityInjectorFactories {

    fun createViewModelFactory(
        analyticsUseCase: AnalyticsUseCase, userInteractionsUseCase: UserInteractionsUseCase,
    ): SponsorRequirementsViewModelFactory =
        SponsorRequirementsViewModelFactory(
            analyticsUseCase, userInteractionsUseCase
        )
}
