/*
 * Builds the factory for the edit-league configurations screen. It passes the analytics and
 * user-interaction use cases straight through.
 */
package app.brirefen.di

import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase

class EditLeagueModule {

    /**
     * Named arguments bind each use case to the matching factory parameter.
     */
    fun createFactory(
        analyticsUseCase: AnalyticsUseCase,
        userInteractionsUseCase: UserInteractionsUseCase
    ) = EditLeagueViewModelFactory(
        analyticsUseCase = analyticsUseCase,
        userInteractionsUseCase = userInteractionsUseCase
    )
}
