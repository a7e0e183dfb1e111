/*
 * Loads a team's lineup for a chosen week and fetches banner and interstitial ads, on top of the
 * lineup view model it extends. The team id must be stored with setSelectedTeamId before
 * loadLineupForWeek does anything. Each request subscribes on the IO scheduler and is added to
 * disposables. Lineup results are handed to inherited setters. Ad results are posted to one of two
 * LiveData streams, which the getters expose read-only. Failures go to operationFail, except
 * interstitial bookkeeping, which goes to operationFailIgnored.
 */
package app.fantastic.garnobex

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
     * Stays null until setSelectedTeamId is called, and while it is null loadLineupForWeek returns
     * without starting a request.
     */
    private var selectedTeamId: String? = null

    /**
     * Written with postValue because results arrive on the subscription's background thread, and
     * postValue is callable from any thread.
     */
    private val bannerAdLiveData = MutableLiveData<AppAdvertisingData>()
    private val interstitialAdLiveData = MutableLiveData<AppAdvertisingData>()

    /**
     * loadSelveLor runs only when the flag is false; a true flag leaves the league state as it is.
     */
    fun refreshLeagueIfNeeded(comesFromScreenWithoutLeagueContext:Boolean){
        if (!comesFromScreenWithoutLeagueContext){
            loadSelveLor()
        }
    }

    /**
     * Requires a stored team id. The use case emits a pair: first is the lineup, which feeds both
     * setLineup and updateWeekPoints, and second is the formation player list.
     */
    fun loadLineupForWeek(selectedWeekNumber: Int){
        selectedTeamId?.let {
            disposables.add(
                getAFantasticLineupDataByWeekUseCase.execute(it, selectedWeekNumber)
                    .subscribeOn(SchedulerProvider.io())
                    .compose(RxExtensions.toggleActivityProgress(::postShowState))
                    .subscribe({
                        val fantasticLineup = it.first
                        val fantasticFormationPlayerDataList = it.second
                        setLineup(fantasticLineup)
                        updateWeekPoints(fantasticLineup)
                        updateFormationPlayers(fantasticFormationPlayerDataList)
                    }, ::operationFail))
        }
    }

    /**
     * Records that an interstitial was shown. There is no progress toggle, the success result is
     * discarded, and errors go to operationFailIgnored instead of operationFail.
     */
    fun markInterstitialShown(adUnit: String?){
        disposables.add(
            saveShownInterstitialAdUseCase.execute(adUnit)
                .subscribeOn(SchedulerProvider.io())
                .subscribe({

                }, ::operationFailIgnored))
    }

    fun setSelectedTeamId(teamId: String?) {
        selectedTeamId = teamId
    }

    fun getBannerAdLiveData(): LiveData<AppAdvertisingData> = bannerAdLiveData
    fun getInterstitialAdLiveData(): LiveData<AppAdvertisingData> = interstitialAdLiveData

    /**
     * The emitted data is routed by adType. AdType.INTERSTITIAL posts to interstitialAdLiveData,
     * and every other type posts to bannerAdLiveData, so a new ad type would land in the banner
     * stream.
     */
    fun loadAdForScreen(screenType: ScreenType, adType: AdType) {
        disposables.add(
            getAppAdvertisingDataUseCase.execute(screenType, adType)
                .subscribeOn(SchedulerProvider.io())
                .compose(RxExtensions.toggleActivityProgress(::postShowState))
                .subscribe({
                    if (adType == AdType.INTERSTITIAL) {
                        interstitialAdLiveData.postValue(it)
                    } else {
                        bannerAdLiveData.postValue(it)
                    }
                }, ::operationFail)
        )
    }
}
