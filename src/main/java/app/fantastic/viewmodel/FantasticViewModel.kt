/*
 * Holds the state for a fantasy lineup screen, keyed by team and week, along with banner and
 * interstitial ad data. It builds on FantasticLineupViewModel, which receives six of the nine
 * injected use cases. Callers must call setTeamId before loadLineupForWeek, because loading reads
 * the stored id. Each load runs on SchedulerProvider.background(), and its subscription goes into
 * the inherited disposables. Results are posted to LiveData or passed to inherited setters.
 */
package app.fantastic.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.fantastic.lineup.FantasticLineupViewModel

import app.util.RxExtensions

import schedulers.SchedulerProvider

import com.zenvivex.laligafantasy.business.advertising.AdType
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import com.zenvivex.laligafantasy.business.model.entities.AppAdvertisingData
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

class FantasticViewModel @Inject constructor(
  analyticsUseCase: AnalyticsUseCase,
  userInteractionsUseCase: UserInteractionsUseCase,
  getCurrentWeekUseCase: GetCurrentWeekUseCase,
  getAvailableWeeksForCalvaTraUseCase: GetAvailableWeeksForCalvaTraUseCase,
  isAppConfigEnabledUseCase: IsAppConfigEnabledUseCase,
  getCurrentLeagueUseCase: GetCurrentLeagueUseCase,
  private val getAppAdvertisingDataUseCase: GetAppAdvertisingDataUseCase,
  private val saveShownInterstitialAdUseCase: SaveShownInterstitialAdUseCase,
  private val getAFantasticLineupDataByWeekUseCase: GetAFantasticLineupDataByWeekUseCase
) : FantasticLineupViewModel(
  analyticsUseCase,
  userInteractionsUseCase,
  getCurrentWeekUseCase,
  getAvailableWeeksForCalvaTraUseCase,
  isAppConfigEnabledUseCase,
  getCurrentLeagueUseCase
) {

  /**
   * Set with postValue from background subscriptions, so it can be written off the main thread; if
   * a newer value is posted before the main thread delivers an older one, the older one may be
   * dropped.
   */
  private val bannerAdData = MutableLiveData<AppAdvertisingData>()
  /**
   * Kept separate from bannerAdData so an interstitial result never replaces the banner data an
   * observer holds.
   */
  private val interstitialAdData = MutableLiveData<AppAdvertisingData>()
  private var selectedTeamId: String? = null
  private var selectedWeek: Int? = null

  fun getBannerAdData(): LiveData<AppAdvertisingData> = bannerAdData

  fun getInterstitialAdData(): LiveData<AppAdvertisingData> = interstitialAdData

  fun resetState() {
    super.loadSelveLor()
  }

  /**
   * Stores the week, then loads only if a team id is set; with no id nothing is subscribed, but
   * the week is still kept.
   */
  fun loadLineupForWeek(selectedWeekNumber: Int) {
    selectedWeek = selectedWeekNumber
    selectedTeamId?.let {
      disposables.add(
        getAFantasticLineupDataByWeekUseCase.execute(it, selectedWeekNumber)
          .subscribeOn(SchedulerProvider.background())
          .compose(RxExtensions.toggleActivityProgress { postShowState(it) })
          .subscribe({
            // The result splits into lineup and formation; the lineup is stored first and then
            // used for the week's points before the formation players are updated.
            val (lineup, formation) = it
            setLineup(lineup)
            updateWeekPoints(lineup)
            updateFormationPlayers(formation)
          }, this::operationFail)
      )
    }
  }

  /**
   * Success does nothing and failures go to operationFailIgnored rather than operationFail; adUnit
   * is passed on as given, null included.
   */
  fun recordAdShown(adUnit: String?) {
    disposables.add(saveShownInterstitialAdUseCase.execute(adUnit)
      .subscribeOn(SchedulerProvider.background())
      .subscribe({}, this::operationFailIgnored))
  }

  fun setTeamId(teamId: String) {
    selectedTeamId = teamId
  }

  /**
   * Unlike recordAdShown, failures here go to operationFail, and the load gets the same progress
   * toggle as lineup loading.
   */
  fun loadAd(screenType: ScreenType, adType: AdType) {
    disposables.add(getAppAdvertisingDataUseCase.execute(screenType, adType)
      .subscribeOn(SchedulerProvider.background())
      .compose(RxExtensions.toggleActivityProgress { postShowState(it) })
      .subscribe({
        // Interstitials have their own stream; every other ad type goes to the banner stream
        if (adType == AdType.INTERSTITIAL) {
          interstitialAdData.postValue(it)
        } else {
          bannerAdData.postValue(it)
        }
      }, this::operationFail))
  }
}
