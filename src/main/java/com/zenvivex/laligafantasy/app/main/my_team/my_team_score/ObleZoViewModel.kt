/*
 * Drives a team score screen by running RxJava use cases for lineups, ideal-eleven rewards, ads
 * and an information-dialog flag, and publishing each result through a private MutableLiveData
 * that views read as LiveData. Each subscription is added to the inherited disposables collection
 * and observed on the UI scheduler. Most calls also pass through toggleActivityProgress feeding
 * postShowState, and send errors to operationFail. Loading a lineup posts it and its bench
 * players, then, when asked, zips two reward queries for the same week into one IdealElevenReward.
 * The dialog flag is read and written under one shared config id.
 */
package com.zenvivex.laligafantasy.app.main.my_team.my_team_score

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.fixtures.IxdeVikViewModel
import app.util.RxExtensions
import schedulers.SchedulerProvider
import com.zenvivex.laligafantasy.business.advertising.AdType
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import com.zenvivex.laligafantasy.business.model.entities.AppAdvertisingData
import com.zenvivex.laligafantasy.business.model.entities.Lineup
import com.zenvivex.laligafantasy.business.model.entities.PlayerTeam
import com.zenvivex.laligafantasy.business.model.enums.RewardType
import com.zenvivex.laligafantasy.business.use_cases.CollectAllRewardsUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetAvailableWeeksForCalvaTraUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetCurrentWeekUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetIdealElevenRewardWeekPlayerTeamIdsUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetIdealElevenTotalRewardAmountUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetMyLineupByWeekUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetShouldShowIdealElevenInformationDialogUseCase
import com.zenvivex.laligafantasy.business.use_cases.LeagueTypesUseCase
import com.zenvivex.laligafantasy.business.use_cases.SaveShownInterstitialAdUseCase
import com.zenvivex.laligafantasy.business.use_cases.UpdateShouldShowIdealElevenInformationDialogUseCase
import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.advertising.GetAppAdvertisingDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase
import com.zenvivex.laligafantasy.business.use_cases.app_configs.IsAppConfigEnabledUseCase
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import javax.inject.Inject

class ObleZoViewModel @Inject constructor(
    analyticsUseCase: AnalyticsUseCase,
    userInteractionsUseCase: UserInteractionsUseCase,
    leagueTypesUseCase: LeagueTypesUseCase,
    getCurrentWeekUseCase: GetCurrentWeekUseCase,
    getAvailableWeeksForCalvaTraUseCase: GetAvailableWeeksForCalvaTraUseCase,
    isAppConfigEnabledUseCase: IsAppConfigEnabledUseCase,
    private val getAppAdvertisingDataUseCase: GetAppAdvertisingDataUseCase,
    private val saveShownInterstitialAdUseCase: SaveShownInterstitialAdUseCase,
    private val getMyLineupByWeekUseCase: GetMyLineupByWeekUseCase,
    private val getIdealElevenRewardWeekPlayerTeamIdsUseCase: GetIdealElevenRewardWeekPlayerTeamIdsUseCase,
    private val getIdealElevenTotalRewardAmountUseCase: GetIdealElevenTotalRewardAmountUseCase,
    private val collectAllRewardsUseCase: CollectAllRewardsUseCase,
    private val getShouldShowIdealElevenInformationDialogUseCase: GetShouldShowIdealElevenInformationDialogUseCase,
    private val updateShouldShowIdealElevenInformationDialogUseCase: UpdateShouldShowIdealElevenInformationDialogUseCase
) : IxdeVikViewModel(
    analyticsUseCase,
    userInteractionsUseCase,
    leagueTypesUseCase,
    getCurrentWeekUseCase,
    getAvailableWeeksForCalvaTraUseCase,
    isAppConfigEnabledUseCase
) {

    /**
     * Holds the week's player-team ids together with the total amount. It is built only by the zip
     * in loadIdealEleven, so observers get both values in one emission.
     */
    data class IdealElevenReward(
        val weekPlayerTeamIdsInIdealEleven: List<String>,
        val allWeekTotalRewardAmount: Int
    )

    /**
     * Each backing MutableLiveData in this class is written only with postValue from within the
     * class, and views read it through the matching getter below.
     */
    private val mutableBannerAdData = MutableLiveData<AppAdvertisingData>()

    private val mutableInterstitialAdData = MutableLiveData<AppAdvertisingData>()
    private val mutableIdealElevenPlayers = MutableLiveData<List<PlayerTeam?>>()
    private val idealElevenRewardLiveData = MutableLiveData<IdealElevenReward>()
    private val totalRewardLiveData = MutableLiveData<Int>()
    private val shouldShowIdealElevenInfoDialogLiveData = MutableLiveData<Boolean>()
    private var isFirstLoad = true


    val bannerAdData: LiveData<AppAdvertisingData>
        get() = mutableBannerAdData

    val interstitialAdData: LiveData<AppAdvertisingData>
        get() = mutableInterstitialAdData

    val idealElevenPlayers: LiveData<List<PlayerTeam?>>
        get() = mutableIdealElevenPlayers

    val idealElevenReward: LiveData<IdealElevenReward>
        get() = idealElevenRewardLiveData

    val totalReward: LiveData<Int>
        get() = totalRewardLiveData

    val shouldShowIdealElevenInformationDialog: LiveData<Boolean>
        get() = shouldShowIdealElevenInfoDialogLiveData

    /**
     * Collects rewards of the IDEAL_ELEVEN_REWARD type and publishes only the totalRewarded value
     * of the result to totalReward.
     */
    fun collectAllRewards() {
        disposables.add(
            collectAllRewardsUseCase.execute(RewardType.IDEAL_ELEVEN_REWARD)
                .observeOn(SchedulerProvider.ui())
                .compose(RxExtensions.toggleActivityProgress { postShowState(it) })
                .subscribe({
                    totalRewardLiveData.postValue(it.totalRewarded)
                }, {
                    operationFail(it)
                })
        )
    }

    /**
     * Routes the result by the requested type. INTERSTITIAL goes to interstitialAdData, and every
     * other AdType goes to bannerAdData, so the caller picks the target stream through adType.
     */
    fun loadAd(screenType: ScreenType, adType: AdType) {
        disposables.add(
            getAppAdvertisingDataUseCase.execute(screenType, adType)
                .observeOn(SchedulerProvider.ui())
                .compose(RxExtensions.toggleActivityProgress { postShowState(it) })
                .subscribe({
                    if (adType == AdType.INTERSTITIAL) {
                        mutableInterstitialAdData.postValue(it)
                    } else {
                        mutableBannerAdData.postValue(it)
                    }
                }, {
                    operationFail(it)
                })
        )
    }

    /**
     * Only delegates to the base class's loadBelroLix; no field of this class is reset here.
     */
    fun clearResources() {
        super.loadBelroLix()
    }

    /**
     * On success it posts the lineup and its bench list first. Only when shouldLoadIdealEleven is
     * true does it start the reward load for the same week, so that query runs after the lineup
     * arrives, never alongside it. If the lineup load fails, no reward load starts.
     */
    fun loadLineup(
        week: Int,
        shouldLoadIdealEleven: Boolean
    ) {
        disposables.add(
            getMyLineupByWeekUseCase.execute(week).observeOn(SchedulerProvider.ui()).compose(
                RxExtensions.toggleActivityProgress {
                    postShowState(it)
                }
            ).subscribe({ loadedLineup ->
                _lineup.postValue(loadedLineup)
                applyLineupPlayers(loadedLineup!!)
                if (shouldLoadIdealEleven) {
                    loadIdealEleven(week)
                }
            }, {
                operationFail(it)
            })
        )
    }

    /**
     * Reads the flag stored under IDEAL_ELEVEN_APP_CONFIG_NAME_ID and posts it to
     * shouldShowIdealElevenInformationDialog.
     */
    fun loadShouldShowInfoDialog() {
        disposables.add(
            getShouldShowIdealElevenInformationDialogUseCase.execute(IDEAL_ELEVEN_APP_CONFIG_NAME_ID)
                .observeOn(SchedulerProvider.ui()).compose(RxExtensions.toggleActivityProgress {
                    postShowState(it)
                }).subscribe({
                    shouldShowIdealElevenInfoDialogLiveData.postValue(it)
                }, {
                    operationFail(it)
                })
        )
    }

    /**
     * Reloads the selected week through loadLineup. When selectedWeekNumber holds no value,
     * nothing loads and no error is reported.
     */
    fun reloadCurrentLineup(isIdealElevenFeatureEnabled: Boolean) {
        selectedWeekNumber.value?.let {
            loadLineup(it, isIdealElevenFeatureEnabled)
        }
    }

    /**
     * Records the shown interstitial unit without progress toggling. Success is ignored, and
     * errors go to operationFailIgnored rather than operationFail. A null adUnit is passed on as
     * is.
     */
    fun saveInterstitialAdShown(adUnit: String?) {
        disposables.add(
            saveShownInterstitialAdUseCase.execute(adUnit)
                .observeOn(SchedulerProvider.ui())
                .subscribe({
                    // quiet
                }, {
                    operationFailIgnored(it)
                })
        )
    }

    /**
     * Writes the flag under the same config id that loadShouldShowInfoDialog reads. Success posts
     * nothing, so shouldShowIdealElevenInformationDialog keeps its last value until
     * loadShouldShowInfoDialog runs again.
     */
    fun updateShouldShowNotification(shouldShowIdealElevenNotificationInfoModalAgain: Boolean) {
        disposables.add(
            updateShouldShowIdealElevenInformationDialogUseCase.execute(
                IDEAL_ELEVEN_APP_CONFIG_NAME_ID, shouldShowIdealElevenNotificationInfoModalAgain
            ).observeOn(SchedulerProvider.ui()).compose(
                RxExtensions.toggleActivityProgress { postShowState(it) }
            ).subscribe({
                // quiet
            }, {
                operationFail(it)
            })

        )
    }

    /**
     * The two reward Singles are only built here; zip subscribes to both and emits once after both
     * succeed. If either fails, the zip fails, operationFail receives that error and nothing is
     * posted. For example, ids ["a","b"] and total 30 give IdealElevenReward(["a","b"], 30).
     */
    private fun loadIdealEleven(currentWeek: Int) {
        val ids = getIdealElevenRewardWeekPlayerTeamIdsUseCase.execute(currentWeek)
            .observeOn(SchedulerProvider.ui())
        val total = getIdealElevenTotalRewardAmountUseCase.execute(currentWeek)
            .observeOn(SchedulerProvider.ui())
        disposables.add(
            Single.zip(ids, total, BiFunction { ids: List<String>, total: Int ->
                IdealElevenReward(ids, total)
            }).observeOn(SchedulerProvider.ui()).compose(
                RxExtensions.toggleActivityProgress {
                    postShowState(it)
                }
            ).subscribe({
                idealElevenRewardLiveData.postValue(it)
            }, {
                operationFail(it)
            })
        )
    }

    /**
     * Publishes the formation's playersBench as a copied list, keeping any null entries. When
     * formation or playersBench is null, it posts four null slots instead, so observers get a
     * value in both cases.
     */
    private fun applyLineupPlayers(lineup: Lineup) {
        val playersBench: List<PlayerTeam?>? = lineup.formation?.playersBench?.toList()
        if (playersBench != null) {
            mutableIdealElevenPlayers.postValue(playersBench)
        } else {
            postEmptyIdealElevenPlayers()
        }
    }

    private fun postEmptyIdealElevenPlayers() {
        // Uses four null slots rather than an empty list, so observers receive a list of fixed
        // size 4 when there is no bench.
        val list = MutableList<PlayerTeam?>(4) { null }
        mutableIdealElevenPlayers.postValue(list)
    }

    companion object {
        /**
         * Passed to both the get and update dialog use cases, so changing it changes which stored
         * setting both of them address.
         */
        private const val IDEAL_ELEVEN_APP_CONFIG_NAME_ID = 1421431
    }
}
