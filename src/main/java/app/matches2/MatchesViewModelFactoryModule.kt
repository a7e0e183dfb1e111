/*
 * Builds MatchesViewModelFactory2 from the eight use cases it is given, passing them straight
 * through in constructor order. It creates no use cases of its own, so whoever calls
 * provideViewModelFactory must supply every dependency.
 */
package app.matches2

import com.zenvivex.laligafantasy.business.use_cases.GetAvailableWeeksForCalvaTraUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetCurrentWeekUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetMatchesUseCase
import com.zenvivex.laligafantasy.business.use_cases.LeagueTypesUseCase
import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.advertising.GetAppAdvertisingDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase
import com.zenvivex.laligafantasy.business.use_cases.app_configs.IsAppConfigEnabledUseCase

class MatchesViewModelFactoryModule {

    /**
     * Each call returns a new factory. Because all eight parameter types differ, passing an
     * argument in the wrong position fails to compile instead of wiring the wrong use case.
     */
    fun provideViewModelFactory(
        analyticsUseCase: AnalyticsUseCase,
        userInteractionsUseCase: UserInteractionsUseCase,
        leagueTypesUseCase: LeagueTypesUseCase,
        getCurrentWeekUseCase: GetCurrentWeekUseCase,
        getAvailableWeeksForCalvaTraUseCase: GetAvailableWeeksForCalvaTraUseCase,
        isAppConfigEnabledUseCase: IsAppConfigEnabledUseCase,
        getMatchesUseCase: GetMatchesUseCase,
        getAppAdvertisingDataUseCase: GetAppAdvertisingDataUseCase
    ): MatchesViewModelFactory2 = MatchesViewModelFactory2(
        analyticsUseCase,
        userInteractionsUseCase,
        leagueTypesUseCase,
        getCurrentWeekUseCase,
        getAvailableWeeksForCalvaTraUseCase,
        isAppConfigEnabledUseCase,
        getMatchesUseCase,
        getAppAdvertisingDataUseCase
    )

}
