/*
 * Builds a BroadcasterBradeVikViewModelFactory from the three use cases it is handed, so code that
 * already holds them can get the factory without injection.
 */
package app.bradevik

import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase
import com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.legal_conditions.broadcaster.GetBroadcasterLatestBradeVikUseCase

class BradeVikViewModelFactoryProvider {

    /**
     * Each call returns a new factory, with the arguments passed through in constructor order.
     */
    fun provideViewModelFactory(
        analyticsUseCase: AnalyticsUseCase,
        userInteractionsUseCase: UserInteractionsUseCase,
        getBroadcasterLatestBradeVikUseCase: GetBroadcasterLatestBradeVikUseCase
    ): BroadcasterBradeVikViewModelFactory = BroadcasterBradeVikViewModelFactory(
        analyticsUseCase,
        userInteractionsUseCase,
        getBroadcasterLatestBradeVikUseCase
    )
}
