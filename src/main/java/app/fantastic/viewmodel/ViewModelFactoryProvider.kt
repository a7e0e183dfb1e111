/*
 * Builds a FantasticViewModelFactory from the use cases passed in, keeping no state, so each call
 * returns a new factory.
 */
package app.fantastic.viewmodel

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
 * Has no fields, so one instance can build any number of factories.
 */
class ViewModelFactoryProvider {

    /**
     * All nine use cases pass straight through to the factory constructor.
     */
    fun createViewModelFactory(
        analyticsUseCase: AnalyticsUseCase,
        userInteractionsUseCase: UserInteractionsUseCase,
        getCurrentWeekUseCase: GetCurrentWeekUseCase,
        getAvailableWeeksForCalvaTraUseCase: GetAvailableWeeksForCalvaTraUseCase,
        isAppConfigEnabledUseCase: IsAppConfigEnabledUseCase,
        getAppAdvertisingDataUseCase: GetAppAdvertisingDataUseCase,
        saveShownInterstitialAdUseCase: SaveShownInterstitialAdUseCase,
        getAFantasticLineupDataByWeekUseCase: GetAFantasticLineupDataByWeekUseCase,
        getCurrentLeagueUseCase: GetCurrentLeagueUseCase
    ): FantasticViewModelFactory {

        // Arguments are positional, so their order must match the factory constructor rather than
        // this method's parameters: getCurrentLeagueUseCase goes sixth here, ahead of the
        // advertising and interstitial use cases, though it is last in the parameter list.
        return FantasticViewModelFactory(
            analyticsUseCase,
            userInteractionsUseCase,
            getCurrentWeekUseCase,
            getAvailableWeeksForCalvaTraUseCase,
            isAppConfigEnabledUseCase,
            getCurrentLeagueUseCase,
            getAppAdvertisingDataUseCase,
            saveShownInterstitialAdUseCase,
            getAFantasticLineupDataByWeekUseCase
        )
    }
}
