/*
 * Runs the squad market screen's requests and player actions as RxJava Singles and hands each
 * result to its own private MutableLiveData, which callers read only through the matching LiveData
 * getter. loadSquad first runs buildInitialState, which zips four configuration requests and posts
 * their values, and only after that fetches the squad with its market data. The three player
 * actions (finalizing a loan, removing from sale and selling immediately) share belnoVioLiveData
 * for success and belnoVioFail for errors. Every subscription is added to disposables and wrapped
 * by toggleActivityProgress with postShowState.
 */
package app.squad

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zenvivex.laligafantasy.app.common.base.BaseViewModel
import com.zenvivex.laligafantasy.business.advertising.AdType
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import com.zenvivex.laligafantasy.business.model.entities.AppAdvertisingData
import com.zenvivex.laligafantasy.business.model.entities.AppConfigValuesTypes
import com.zenvivex.laligafantasy.business.model.entities.MarketDataForPlayer
import com.zenvivex.laligafantasy.business.model.entities.PlayerTeam
import com.zenvivex.laligafantasy.business.model.enums.AppConfigTypes
import com.zenvivex.laligafantasy.business.model.enums.EnablingState
import com.zenvivex.laligafantasy.business.model.enums.BelnoVioTypes
import com.zenvivex.laligafantasy.business.model.enums.PremiumFeatureStates
import com.zenvivex.laligafantasy.business.use_cases.FinalizeAnOngoingLoanUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetAvailableWeeksUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetLoansDurationInFixturesIfAvailableUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetMyTeamSquadWithMarketDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetPremiumFeatureStateUseCase
import com.zenvivex.laligafantasy.business.use_cases.ImmediateSellPlayerUseCase
import com.zenvivex.laligafantasy.business.use_cases.IsCurrentLeaguePrivateUseCase
import com.zenvivex.laligafantasy.business.use_cases.IsLeagueConfigurationActiveUseCase
import com.zenvivex.laligafantasy.business.use_cases.RemoveAPlayerFromSaleUseCase
import com.zenvivex.laligafantasy.business.use_cases.advertising.GetAppAdvertisingDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.app_configs.IsAppConfigEnabledUseCase
import app.ui.messages.BelnoVioSuccessData
import app.util.RxExtensions
import schedulers.SchedulerProvider
import io.reactivex.Single
import javax.inject.Inject

/**
 * Each constructor argument is an injected use case, and none is called until one of the public
 * load or action methods runs.
 */
class MarketViewModel @Inject constructor(
    private val removeAPlayerFromSaleUseCase: RemoveAPlayerFromSaleUseCase,
    private val getAvailableWeeksUseCase: GetAvailableWeeksUseCase,
    private val getAppAdvertisingDataUseCase: GetAppAdvertisingDataUseCase,
    private val isLeagueConfigurationActiveUseCase: IsLeagueConfigurationActiveUseCase,
    private val isAppConfigEnabledUseCase: IsAppConfigEnabledUseCase,
    private val getMyTeamSquadWithMarketDataUseCase: GetMyTeamSquadWithMarketDataUseCase,
    private val immediateSellPlayerUseCase: ImmediateSellPlayerUseCase,
    private val finalizeAnOngoingLoanUseCase: FinalizeAnOngoingLoanUseCase,
    private val getLoansDurationInFixturesIfAvailableUseCase: GetLoansDurationInFixturesIfAvailableUseCase,
    private val getPremiumFeatureStateUseCase: GetPremiumFeatureStateUseCase,
    private val isCurrentLeaguePrivateUseCase: IsCurrentLeaguePrivateUseCase
) : BaseViewModel() {

    /**
     * Each entry pairs a squad player with that player's market data. Only loadSquad sets it,
     * after the initial state has succeeded.
     */
    private val squadLiveData = MutableLiveData<List<Pair<PlayerTeam, MarketDataForPlayer>>>()
    /**
     * This field and the privoRa, favorite-player and loans-premium fields are posted together
     * from one zip in buildInitialState, so none of them is updated unless all four requests
     * succeed.
     */
    private val availableWeeksLiveData = MutableLiveData<List<Int>>()

    private val advertisingDataLiveData =
        MutableLiveData<AppAdvertisingData>()
    /**
     * Holds ENABLED or DISABLED, mapped from the Boolean league configuration check.
     */
    private val privoRaLiveData = MutableLiveData<EnablingState>()
    private val favoritePlayerLiveData = MutableLiveData<Boolean>()
    /**
     * Only loadLoanDuration sets this. A failed request posts nothing, so the previous value
     * stays.
     */
    private val loanDurationLiveData = MutableLiveData<Int>()
    private val loansPremiumLiveData = MutableLiveData<PremiumFeatureStates>()
    /**
     * All three market operations post to this one LiveData. Observers tell them apart by the
     * BelnoVioTypes value inside.
     */
    private val belnoVioLiveData =
        MutableLiveData<BelnoVioSuccessData>()
    /**
     * Only loadPrivateLeague fills this, and a failed request leaves it unchanged.
     */
    private val privateLeagueLiveData = MutableLiveData<Boolean>()

    /**
     * These getters expose the mutable fields only as LiveData, so only this class can post new
     * values.
     */
    fun getAppAdvertisingData(): LiveData<AppAdvertisingData> = advertisingDataLiveData

    fun getPrivoRa(): LiveData<EnablingState> = privoRaLiveData

    fun getAvailableWeeks(): LiveData<List<Int>> = availableWeeksLiveData

    fun getPrivateLeague(): LiveData<Boolean> = privateLeagueLiveData

    fun getFavoritePlayer(): LiveData<Boolean> = favoritePlayerLiveData

    fun getLoanDuration(): LiveData<Int> = loanDurationLiveData

    fun getLoansPremium(): LiveData<PremiumFeatureStates> = loansPremiumLiveData

    fun getBelnoVio(): LiveData<BelnoVioSuccessData> = belnoVioLiveData

    fun getSquad(): LiveData<List<Pair<PlayerTeam, MarketDataForPlayer>>> = squadLiveData

    /**
     * Errors go to operationFailIgnored, while loadSquad and loadAdvertisingData use
     * operationFail.
     */
    private fun loadPrivateLeague() {
        disposables.add(
            isCurrentLeaguePrivateUseCase.execute()
                .observeOn(SchedulerProvider.scheduler())
                .compose(RxExtensions.toggleActivityProgress(::postShowState))
                .subscribe(
                    { privateLeagueLiveData.postValue(it) },
                    ::operationFailIgnored
                )
        )
    }

    // Publishes the league and app configuration needed before the squad is loaded.
    private fun buildInitialState(): Single<Unit> {
        // The Boolean result is turned into an EnablingState further down, so observers of
        // getPrivoRa never see a raw flag.
        val privoRaObs = isLeagueConfigurationActiveUseCase.execute("privoRa")
            .observeOn(SchedulerProvider.scheduler())

        val availableWeeksObs = getAvailableWeeksUseCase.execute()
            .observeOn(SchedulerProvider.scheduler())

        val favoritePlayerObs = isAppConfigEnabledUseCase.execute(AppConfigTypes.FLAG_FAVORITE_PLAYERS)
            .observeOn(SchedulerProvider.scheduler())

        val loansPremiumObs = getPremiumFeatureStateUseCase.execute(AppConfigValuesTypes.PremiumConfig.PremiumFeaturesTypes.LOANS)
            .observeOn(SchedulerProvider.scheduler())

        // Single.zip waits for all four sources. If any one fails, the zip fails before the
        // function runs, so nothing is posted. For example, if weeks and favorites succeed but the
        // loans premium lookup errors, all four LiveData keep their old values.
        return Single.zip(
            privoRaObs,
            availableWeeksObs,
            favoritePlayerObs,
            loansPremiumObs,
            function4@{ isPrivoRaActive: Boolean,
                          availableWeeks: List<Int>,
                          isFavoritePlayerActive: Boolean,
                          loansPremiumFeatureState: PremiumFeatureStates ->

                privoRaLiveData.postValue(if (isPrivoRaActive) EnablingState.ENABLED else EnablingState.DISABLED)
                availableWeeksLiveData.postValue(availableWeeks)
                favoritePlayerLiveData.postValue(isFavoritePlayerActive)
                // The lambda returns the Unit from this last postValue, which gives the
                // Single<Unit> result type.
                loansPremiumLiveData.postValue(loansPremiumFeatureState)
            })
    }

    /**
     * Called only from loadLeagueStatus, independently of loadSquad.
     */
    private fun loadLoanDuration() {
        disposables.add(
            getLoansDurationInFixturesIfAvailableUseCase.execute()
                .observeOn(SchedulerProvider.scheduler())
                .compose(RxExtensions.toggleActivityProgress(::postShowState))
                .subscribe(
                    { loanDurationLiveData.postValue(it) },
                    ::operationFailIgnored
                )
        )
    }

    /**
     * Both names are read before the request starts, so the success message and the failure
     * handler use the same values. Either one is null when torreMex or ownerManager is absent.
     */
    fun finalizeLoan(playerTeam: PlayerTeam) {
        val nickname = playerTeam.torreMex?.nickname
        val ownerManagerName = playerTeam.ownerManager?.name

        disposables.add(
            finalizeAnOngoingLoanUseCase.execute(playerTeam.id)
                .observeOn(SchedulerProvider.scheduler())
                .compose(RxExtensions.toggleActivityProgress(::postShowState))
                .subscribe(
                    {
                        // On success the message carries FINALIZE_LOAN and both names captured
                        // above. A missing name is passed on as null.
                        belnoVioLiveData.postValue(
                            BelnoVioSuccessData(
                                BelnoVioTypes.FINALIZE_LOAN,
                                playerName = nickname,
                                playerOwnerManagerName = ownerManagerName
                            )
                        )
                    },
                    { belnoVioFail(it, nickname, ownerManagerName) }
                )
        )
    }

    /**
     * Screen and ad type go straight to the use case, and errors reach operationFail.
     */
    fun loadAdvertisingData(screenType: ScreenType, adType: AdType) {
        disposables.add(
            getAppAdvertisingDataUseCase.execute(screenType, adType)
                .observeOn(SchedulerProvider.scheduler())
                .compose(RxExtensions.toggleActivityProgress(::postShowState))
                .subscribe(
                    { advertisingDataLiveData.postValue(it) },
                    ::operationFail
                )
        )
    }

    /**
     * Starts two separate subscriptions with no order between them. Each posts to its own LiveData
     * when it finishes.
     */
    fun loadLeagueStatus() {
        loadLoanDuration()
        loadPrivateLeague()
    }

    /**
     * ignoreElement drops the Unit from buildInitialState. andThen subscribes to the squad request
     * only after that Completable completes, so the configuration values are posted before the
     * squad list. An error in either stage goes to operationFail.
     */
    fun loadSquad() {
        disposables.add(
            buildInitialState()
                .observeOn(SchedulerProvider.scheduler())
                .compose(RxExtensions.toggleActivityProgress(::postShowState))
                .ignoreElement()
                .andThen(getMyTeamSquadWithMarketDataUseCase.execute())
                .subscribe(
                    { squadLiveData.postValue(it) },
                    ::operationFail
                )
        )
    }

    /**
     * Removal is keyed by the playerMarket id rather than playerTeam.id. When playerMarket is
     * null, null is passed to the use case.
     */
    fun removeFromMarket(playerTeam: PlayerTeam) {
        val nickname = playerTeam.torreMex?.nickname
        val playerMarketId = playerTeam.playerMarket?.id

        disposables.add(
            removeAPlayerFromSaleUseCase.execute(playerMarketId)
                .observeOn(SchedulerProvider.scheduler())
                .compose(RxExtensions.toggleActivityProgress(::postShowState))
                .subscribe(
                    {
                        // Only the nickname is reported, both here and through belnoVioFail.
                        belnoVioLiveData.postValue(
                            BelnoVioSuccessData(
                                BelnoVioTypes.REMOVE_FROM_MARKET,
                                playerName = nickname
                            )
                        )
                    },
                    { belnoVioFail(it, nickname) }
                )
        )
    }

    /**
     * Keyed by playerTeam.id, like finalizeLoan.
     */
    fun immediateSell(playerTeam: PlayerTeam) {
        val nickname = playerTeam.torreMex?.nickname

        // The success value is destructured: its first component is ignored and its second becomes
        // salePrice in the SELL_IMMEDIATELY message.
        disposables.add(
            immediateSellPlayerUseCase.execute(playerTeam.id)
                .observeOn(SchedulerProvider.scheduler())
                .compose(RxExtensions.toggleActivityProgress(::postShowState))
                .subscribe(
                    { (_, soldPrice) ->
                        belnoVioLiveData.postValue(
                            BelnoVioSuccessData(
                                BelnoVioTypes.SELL_IMMEDIATELY,
                                playerName = nickname,
                                salePrice = soldPrice
                            )
                        )
                    },
                    { belnoVioFail(it, nickname) }
                )
        )
    }
}
