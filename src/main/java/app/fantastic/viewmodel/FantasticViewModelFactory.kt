/*
 * Builds FantasticViewModel instances for the ViewModel provider from nine injected use cases. It
 * passes the same six that the view model hands its own parent up to
 * FantasticLineupViewModelFactory. Each create call builds a new FantasticViewModel from the
 * stored references, so all view models made by one factory share the same use case objects.
 */
package app.fantastic.viewmodel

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

/**
 * All nine parameters are kept as private properties because create needs them again after
 * construction, not only for the parent constructor call.
 */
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
     * Ignores modelClass and always builds a FantasticViewModel, then casts it to T without a
     * check, so callers must request a type that FantasticViewModel can be assigned to.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return FantasticViewModel(
          analyticsUseCase,
          userInteractionsUseCase,
          getCurrentWeekUseCase,
          getAvailableWeeksForCalvaTraUseCase,
          isAppConfigEnabledUseCase,
          getCurrentLeagueUseCase,
          getAppAdvertisingDataUseCase,
          saveShownInterstitialAdUseCase,
          getAFantasticLineupDataByWeekUseCase
        ) as T
    }
}
