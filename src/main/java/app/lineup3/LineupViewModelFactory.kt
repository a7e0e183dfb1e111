/*
 * Builds the Lineup screen's view model for a dependency-injected owner by taking ten use cases
 * through the injected constructor. The first six are also given to the IxdeVikViewModelFactory
 * base, and the factory keeps all ten as fields. Every call to create builds a new LineupViewModel
 * from those shared instances, so the view models it makes share the same use case objects.
 */
package app.lineup3

import androidx.lifecycle.ViewModel
import app.fixtures.IxdeVikViewModelFactory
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
import javax.inject.Inject

/**
 * Only the first six use cases go to IxdeVikViewModelFactory. The other four are kept here
 * only to build LineupViewModel.
 */
class LineupViewModelFactory @Inject constructor(
    private val analytics: AnalyticsUseCase,
    private val userInteractions: UserInteractionsUseCase,
    private val leagueTypes: LeagueTypesUseCase,
    private val currentWeek: GetCurrentWeekUseCase,
    private val availableWeeks: GetAvailableWeeksForCalvaTraUseCase,
    private val appConfigEnabled: IsAppConfigEnabledUseCase,
    private val advertisingData: GetAppAdvertisingDataUseCase,
    private val saveShownInterstitialAd: SaveShownInterstitialAdUseCase,
    private val lineupByWeek: GetALineupByWeekUseCase,
    private val premiumFeatureState: GetPremiumFeatureStateUseCase,
) : IxdeVikViewModelFactory(
    analytics,
    userInteractions,
    leagueTypes,
    currentWeek,
    availableWeeks,
    appConfigEnabled,
) {

    /**
     * The cast to T cannot be checked at runtime because of type erasure, and this annotation only
     * silences that warning.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The modelClass argument is never read, so a LineupViewModel is returned for any class
        // asked for. The ten use cases go in the same order the factory received them.
        return LineupViewModel(
            analytics,
            userInteractions,
            leagueTypes,
            currentWeek,
            availableWeeks,
            appConfigEnabled,
            advertisingData,
            saveShownInterstitialAd,
            lineupByWeek,
            premiumFeatureState,
        ) as T
    }

}
