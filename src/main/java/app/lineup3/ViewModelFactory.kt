/*
 * Builds a LineupViewModelFactory from the same ten use cases that LineupViewModel's constructor
 * takes, passing each argument unchanged and in the same order. The class holds no state, so every
 * createViewModel call returns a new factory.
 */
package app.lineup3

import com.zenvivex.laligafantasy.business.use_cases.GetALineupByWeekUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetAvailableWeeksForCalvaTraUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetCurrentWeekUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetPremiumFeatureStateUseCase
import com.zenvivex.laligafantasy.business.use_cases.LeagueTypesUseCase
import com.zenvivex.laligafantasy.business.use_cases.SaveShownInterstitialAdUseCase
import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.advertising.GetAppAdvertisingDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase
import com.zenvivex.laligafantasy.business.use_cases.app_configs.IsAppConfigEnabledUseCase

class ViewModelFactory {

    /**
     * The parameters list the six use cases given to IxdeVikViewModel first, then the four that
     * LineupViewModel keeps as fields, matching LineupViewModel's constructor order.
     */
    fun createViewModel(analyticsUseCase: AnalyticsUseCase,
        userInteractionsUseCase: UserInteractionsUseCase,
        leagueTypesUseCase: LeagueTypesUseCase,
        getCurrentWeekUseCase: GetCurrentWeekUseCase,
        getAvailableWeeksForCalvaTraUseCase: GetAvailableWeeksForCalvaTraUseCase,
        isAppConfigEnabledUseCase: IsAppConfigEnabledUseCase,
        getAppAdvertisingDataUseCase: GetAppAdvertisingDataUseCase,
        saveShownInterstitialAdUseCase: SaveShownInterstitialAdUseCase,
        getALineupByWeekUseCase: GetALineupByWeekUseCase,
        getPremiumFeatureStateUseCase: GetPremiumFeatureStateUseCase): LineupViewModelFactory {
        // Arguments are passed positionally and untouched, and nothing is cached, so two calls
        // yield two distinct factory instances.
        return LineupViewModelFactory(analyticsUseCase, userInteractionsUseCase, leagueTypesUseCase, getCurrentWeekUseCase, getAvailableWeeksForCalvaTraUseCase, isAppConfigEnabledUseCase, getAppAdvertisingDataUseCase, saveShownInterstitialAdUseCase, getALineupByWeekUseCase, getPremiumFeatureStateUseCase)
    }
}
