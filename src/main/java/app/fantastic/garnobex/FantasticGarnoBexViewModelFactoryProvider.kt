/*
 * Builds FantasticViewModelFactory from nine use cases supplied by the caller. They cover
 * analytics, user interactions, current and available weeks, app configs, the current league,
 * advertising data, recording shown interstitials and lineup data by week.
 */
package app.fantastic.garnobex

import com.zenvivex.laligafantasy.business.use_cases.GetAvailableWeeksForCalvaTraUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetCurrentWeekUseCase
import com.zenvivex.laligafantasy.business.use_cases.SaveShownInterstitialAdUseCase
import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.advertising.GetAppAdvertisingDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase
import com.zenvivex.laligafantasy.business.use_cases.app_configs.IsAppConfigEnabledUseCase
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase
import com.zenvivex.laligafantasy.business.use_cases.fantastic.GetAFantasticLineupDataByWeekUseCase

/**
 * Builds the FantasticViewModelFactory used by FantasticGarnoBexScoreFragment. Nothing is stored,
 * so each call returns a new factory over the given use cases.
 */
class FantasticGarnoBexViewModelFactoryProvider {
    /**
     * Every parameter is forwarded unchanged, with no checks or defaults, so the caller must
     * supply all nine use cases.
     */
    fun createViewModelFactory(
        analyticsUseCase: AnalyticsUseCase,
        userInteractionsUseCase: UserInteractionsUseCase,
        getCurrentWeekUseCase: GetCurrentWeekUseCase,
        getAvailableWeeksForCalvaTraUseCase: GetAvailableWeeksForCalvaTraUseCase,
        isAppConfigEnabledUseCase: IsAppConfigEnabledUseCase,
        getCurrentLeagueUseCase: GetCurrentLeagueUseCase,
        getAppAdvertisingDataUseCase: GetAppAdvertisingDataUseCase,
        saveShownInterstitialAdUseCase: SaveShownInterstitialAdUseCase,
        getAFantasticLineupDataByWeekUseCase: GetAFantasticLineupDataByWeekUseCase,
    ): FantasticViewModelFactory {
        // Named arguments bind each use case to the factory parameter of the same name, so a
        // change in the constructor's parameter order cannot swap them.
        return FantasticViewModelFactory(
            analyticsUseCase = analyticsUseCase,
            userInteractionsUseCase = userInteractionsUseCase,
            getCurrentWeekUseCase = getCurrentWeekUseCase,
            getAvailableWeeksForCalvaTraUseCase = getAvailableWeeksForCalvaTraUseCase,
            isAppConfigEnabledUseCase = isAppConfigEnabledUseCase,
            getCurrentLeagueUseCase = getCurrentLeagueUseCase,
            getAppAdvertisingDataUseCase = getAppAdvertisingDataUseCase,
            saveShownInterstitialAdUseCase = saveShownInterstitialAdUseCase,
            getAFantasticLineupDataByWeekUseCase = getAFantasticLineupDataByWeekUseCase
        )
    }
}
