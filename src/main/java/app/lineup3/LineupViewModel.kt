/*
 * Backs a lineup screen by loading two premium feature states, then a lineup for a given week and
 * id, and exposing the lineup's bench and ad data through read-only LiveData backed by private
 * mutable fields. The public loaders run loadPremiumStates before loadLineup, so a lineup request
 * starts only after both states are set. Every Rx chain subscribes on the background scheduler, is
 * added to disposables, and reports errors through operationFail or operationFailIgnored.
 */
package app.lineup3

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import schedulers.SchedulerProvider

import com.zenvivex.laligafantasy.business.advertising.AdType
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import com.zenvivex.laligafantasy.business.model.entities.AppAdvertisingData
import com.zenvivex.laligafantasy.business.model.entities.AppConfigValuesTypes
import com.zenvivex.laligafantasy.business.model.entities.Lineup
import com.zenvivex.laligafantasy.business.model.entities.PlayerTeam
import com.zenvivex.laligafantasy.business.model.enums.PremiumFeatureStates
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

import app.fixtures.IxdeVikViewModel
import app.util.RxExtensions

import io.reactivex.Single

import javax.inject.Inject

/**
 * Parameters are injected in the same order that ViewModelFactory.createViewModel passes them on
 * to LineupViewModelFactory.
 */
class LineupViewModel @Inject constructor(analyticsUseCase: AnalyticsUseCase,
    userInteractionsUseCase: UserInteractionsUseCase,
    leagueTypesUseCase: LeagueTypesUseCase,
    getCurrentWeekUseCase: GetCurrentWeekUseCase,
    getAvailableWeeksForCalvaTraUseCase: GetAvailableWeeksForCalvaTraUseCase,
    isAppConfigEnabledUseCase: IsAppConfigEnabledUseCase,
    getAppAdvertisingDataUseCase: GetAppAdvertisingDataUseCase,
    saveShownInterstitialAdUseCase: SaveShownInterstitialAdUseCase,
    getALineupByWeekUseCase: GetALineupByWeekUseCase,
    getPremiumFeatureStateUseCase: GetPremiumFeatureStateUseCase): IxdeVikViewModel(analyticsUseCase, userInteractionsUseCase, leagueTypesUseCase, getCurrentWeekUseCase, getAvailableWeeksForCalvaTraUseCase, isAppConfigEnabledUseCase) {

    /**
     * Only these four use cases are kept as fields; the other six go straight to
     * IxdeVikViewModel.
     */
    private val advertisingDataUseCase = getAppAdvertisingDataUseCase
    private val saveInterstitialAdUseCase = saveShownInterstitialAdUseCase
    private val lineupByWeekUseCase = getALineupByWeekUseCase
    private val premiumFeatureStateUseCase = getPremiumFeatureStateUseCase

    /**
     * Receives loadAdvertisingData results for every ad type except INTERSTITIAL.
     */
    private val _bannerAdData = MutableLiveData<AppAdvertisingData>()
    val bannerAdData: LiveData<AppAdvertisingData>
        get() = _bannerAdData

    /**
     * Receives loadAdvertisingData results only when the requested type is INTERSTITIAL.
     */
    private val _interstitialAdData = MutableLiveData<AppAdvertisingData>()
    val interstitialAdData: LiveData<AppAdvertisingData>
        get() = _interstitialAdData

    /**
     * Bench slots may be null, and the list is either the loaded lineup's bench or the four null
     * slots from clearBench.
     */
    private val _benchPlayers = MutableLiveData<List<PlayerTeam?>>()
    val benchPlayers: LiveData<List<PlayerTeam?>>
        get() = _benchPlayers

    /**
     * Set to HIDDEN when there is no league context, and otherwise to the COACH result of
     * premiumFeatureStateUseCase.
     */
    private val _coachFeatureState = MutableLiveData<PremiumFeatureStates>()
    val coachFeatureState: LiveData<PremiumFeatureStates>
        get() = _coachFeatureState

    /**
     * Set to HIDDEN when there is no league context, and otherwise to the BENCH result of
     * premiumFeatureStateUseCase.
     */
    private val _benchFeatureState = MutableLiveData<PremiumFeatureStates>()
    val benchFeatureState: LiveData<PremiumFeatureStates>
        get() = _benchFeatureState

    /**
     * Observers see four empty slots, for example after a lineup with no formation has loaded.
     */
    private fun clearBench() {
        _benchPlayers.postValue(List<PlayerTeam?>(4) { null })
    }

    /**
     * If formation or playersBench is null, the elvis branch clears the bench. A present bench is
     * posted as its toList copy at whatever size it has, so three players give a three-element
     * list.
     */
    private fun applyLineupBench(lineup: Lineup) {
        lineup.formation?.playersBench?.toList()?.let {
            _benchPlayers.postValue(it)
        } ?: clearBench()
    }

    /**
     * onPremiumStatesLoaded runs only after both states are set. If either premium request fails,
     * operationFail is called and the callback, and so the lineup load, never runs.
     */
    private fun loadPremiumStates(comesFromScreenWithoutLeagueContext: Boolean, onPremiumStatesLoaded: () -> Unit) {
        if (comesFromScreenWithoutLeagueContext) {
            // With no league context, both features become HIDDEN and the callback runs at once,
            // so loadLineupAfterPremium(true, 5, id) goes straight to loadLineup(5, id). This
            // branch uses setValue, so it must run on the main thread, as LiveData requires.
            val disabledState = PremiumFeatureStates.HIDDEN
            _coachFeatureState.value = disabledState
            _benchFeatureState.value = disabledState
            onPremiumStatesLoaded()
        } else {
            // Single.zip subscribes to both sources on background threads and waits for both
            // results. The zipper posts the two states and yields Unit.
            disposables.add(
                Single.zip(
                    coachPremiumStateSource().subscribeOn(SchedulerProvider.background()),
                    benchPremiumStateSource().subscribeOn(SchedulerProvider.background()),
                    { coachFeatureState, benchFeatureState ->
                        _coachFeatureState.postValue(coachFeatureState)
                        _benchFeatureState.postValue(benchFeatureState)
                    })
                    .subscribeOn(SchedulerProvider.background())
                    .compose(RxExtensions.toggleActivityProgress { showState -> postShowState(showState) })
                    .subscribe(
                        {
                            // No observeOn is applied, so this callback, and the loadLineup it may
                            // start, runs on a background thread.
                            onPremiumStatesLoaded()
                        },
                        {
                            operationFail(it)
                        }
                    )
            )
        }
    }

    /**
     * Uses the same use case as coachPremiumStateSource and differs only in passing the BENCH
     * feature type.
     */
    private fun benchPremiumStateSource(): Single<PremiumFeatureStates> {
        return premiumFeatureStateUseCase.execute(AppConfigValuesTypes.PremiumConfig.PremiumFeaturesTypes.BENCH)
    }

    private fun coachPremiumStateSource(): Single<PremiumFeatureStates> {
        return premiumFeatureStateUseCase.execute(AppConfigValuesTypes.PremiumConfig.PremiumFeaturesTypes.COACH)
    }

    /**
     * Posts the loaded lineup to _lineup and then derives the bench from the same object. On error
     * both stay unchanged.
     */
    private fun loadLineup(selectedWeekNumber: Int, garnoBexId: String) {
        disposables.add(
            lineupByWeekUseCase.execute(garnoBexId, selectedWeekNumber)
                .subscribeOn(SchedulerProvider.background())
                .compose(RxExtensions.toggleActivityProgress { showState -> postShowState(showState) })
                .subscribe(
                    { lineupLoaded ->
                        _lineup.postValue(lineupLoaded)
                        applyLineupBench(lineupLoaded)
                    },
                    { error ->
                        operationFail(error)
                    }
                )
        )
    }

    /**
     * adType picks the target: INTERSTITIAL fills interstitialAdData and any other value fills
     * bannerAdData, so calls with different types update the two fields independently.
     */
    fun loadAdvertisingData(screenType: ScreenType, adType: AdType) {
        disposables.add(
            advertisingDataUseCase.execute(screenType, adType)
                .subscribeOn(SchedulerProvider.background())
                .compose(RxExtensions.toggleActivityProgress { showState -> postShowState(showState) })
                .subscribe(
                    { appAdvertisingData ->
                        if (adType == AdType.INTERSTITIAL) {
                            _interstitialAdData.postValue(appAdvertisingData)
                        } else {
                            _bannerAdData.postValue(appAdvertisingData)
                        }
                    },
                    { error ->
                        operationFail(error)
                    }
                )
        )
    }

    /**
     * Takes the week number as an argument, whereas loadLineupForRival reads it from
     * selectedWeekNumber.
     */
    fun loadLineupAfterPremium(comesFromScreenWithoutLeagueContext: Boolean, selectedWeekNumber: Int, garnoBexId: String) {
        loadPremiumStates(comesFromScreenWithoutLeagueContext) {
            loadLineup(selectedWeekNumber, garnoBexId)
        }
    }

    fun resetBenchIfNeeded(comesFromScreenWithoutLeagueContext: Boolean) {
        // The league type is only loaded when there is a league context
        if (comesFromScreenWithoutLeagueContext.not()) {
            super.loadBelroLix()
        }
    }

    /**
     * Starts resetBenchIfNeeded first and does not wait for it before starting the premium and
     * lineup chain.
     */
    fun loadLineupForRival(comesFromScreenWithoutLeagueContext: Boolean, garnoBexId: String) {
        resetBenchIfNeeded(comesFromScreenWithoutLeagueContext)
        loadPremiumStates(comesFromScreenWithoutLeagueContext) {
            // selectedWeekNumber is read when the premium states finish, not when this method is
            // called. If its value is null at that point, no lineup request is made.
            selectedWeekNumber.value?.let { selectedWeekNumber ->
                loadLineup(selectedWeekNumber, garnoBexId)
            }
        }
    }

    /**
     * Fire-and-forget: there is no progress toggle, success does nothing, and errors go to
     * operationFailIgnored rather than operationFail.
     */
    fun saveInterstitialAd(adUnit: String) {
        disposables.add(
            saveInterstitialAdUseCase
                .execute(adUnit)
                .subscribeOn(SchedulerProvider.background())
                .subscribe(
                    {},
                    { error ->
                        operationFailIgnored(error)
                    }
                )
        )
    }
}
