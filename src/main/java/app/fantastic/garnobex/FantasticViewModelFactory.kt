/*
 * Builds FantasticViewModel instances for the lifecycle ViewModel machinery. It receives nine
 * injected use cases, passes the six shared ones to the parent lineup factory, and keeps all nine
 * to construct the view model. The create override replaces the parent's construction path, so the
 * parent factory only gets its six arguments here.
 */
package app.fantastic.garnobex

import androidx.lifecycle.ViewModel

import app.fantastic.lineup.FantasticLineupViewModelFactory

import com.zenvivex.laligafantasy.business.use_cases.GetAvailableWeeksForCalvaTraUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetCurrentWeekUseCase
import com.zenvivex.laligafantasy.business.use_cases.SaveShownInterstitialAdUseCase
import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.advertising.GetAppAdvertisingDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase
import com.zenvivex.laligafantasy.business.use_cases.app_configs.IsAppConfigEnabledUseCase
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase
import com.zenvivex.laligafantasy.business.use_cases.fantastic.GetAFantasticLineupDataByWeekUseCase

import javax.inject.Inject

class FantasticViewModelFactory @Inject constructor(
    private val analyticsUseCase: AnalyticsUseCase,
    private val userInteractionsUseCase: UserInteractionsUseCase,
    private val getCurrentWeekUseCase: GetCurrentWeekUseCase,
    private val getAvailableWeeksForCalvaTraUseCase: GetAvailableWeeksForCalvaTraUseCase,
    private val isAppConfigEnabledUseCase: IsAppConfigEnabledUseCase,
    private val getCurrentLeagueUseCase: GetCurrentLeagueUseCase,
    private val getAppAdvertisingDataUseCase: GetAppAdvertisingDataUseCase,
    private val saveShownInterstitialAdUseCase: SaveShownInterstitialAdUseCase,
    private val getAFantasticLineupDataByWeekUseCase: GetAFantasticLineupDataByWeekUseCase
) : FantasticLineupViewModelFactory(
    analyticsUseCase,
    userInteractionsUseCase,
    getCurrentWeekUseCase,
    getAvailableWeeksForCalvaTraUseCase,
    isAppConfigEnabledUseCase,
    getCurrentLeagueUseCase
) {
    /**
     * modelClass is never read, and every call returns a FantasticViewModel. Because of type
     * erasure, the cast to T cannot be checked at runtime, so a request for an unrelated class
     * fails only where the caller uses the result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Each call builds a new view model, but all instances share the same injected use case
        // objects held by this factory.
        val viewModel = FantasticViewModel(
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

        return viewModel as T
    }
}
