/*
 * Backs a screen for swapping a player in the user's team. It loads configuration values, the
 * replacement candidates with their market data, and advertising, and exposes each result to the
 * view as read-only LiveData. Every load is an RxJava Single subscribed on the io scheduler and
 * wrapped by RxExtensions.toggleActivityProgress with postShowState. Each subscription is added to
 * the inherited disposables, and its result is posted with postValue. Errors go to operationFail,
 * except for the private-league check, which goes to operationFailIgnored. setBenchMode has to be
 * called before loadAlternativePlayers, because the candidate query reads benchMode at the moment
 * it is called.
 */
package com.zenvivex.laligafantasy.app.main.my_team.change_player

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zenvivex.laligafantasy.app.common.base.NavigationViewModel
import com.zenvivex.laligafantasy.business.advertising.AdType
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import com.zenvivex.laligafantasy.business.model.entities.AppAdvertisingData
import com.zenvivex.laligafantasy.business.model.entities.AppConfigValuesTypes
import com.zenvivex.laligafantasy.business.model.entities.MarketDataForPlayer
import com.zenvivex.laligafantasy.business.model.entities.PlayerTeam
import com.zenvivex.laligafantasy.business.model.enums.EnablingState
import com.zenvivex.laligafantasy.business.model.enums.PlayerPosition
import com.zenvivex.laligafantasy.business.model.enums.PremiumFeatureStates
import com.zenvivex.laligafantasy.business.model.enums.ShowState
import com.zenvivex.laligafantasy.business.model.errors.FantasyElementNotFoundException
import com.zenvivex.laligafantasy.business.use_cases.GetAvailablePlayersForBenchChangesByPositionUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetAvailablePlayersForLineupChangesByPositionUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetAvailableWeeksUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetLoansDurationInFixturesIfAvailableUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetPremiumFeatureStateUseCase
import com.zenvivex.laligafantasy.business.use_cases.IsCurrentLeaguePrivateUseCase
import com.zenvivex.laligafantasy.business.use_cases.IsLeagueConfigurationActiveUseCase
import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.advertising.GetAppAdvertisingDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import app.util.RxExtensions

/**
 * analyticsUseCase and userInteractionsUseCase are only passed up to NavigationViewModel; the
 * other use cases are kept for the loaders below.
 */
class ChangePlayerViewModel @Inject constructor(
    analyticsUseCase: AnalyticsUseCase,
    userInteractionsUseCase: UserInteractionsUseCase,
    private val getAvailableWeeksUseCase: GetAvailableWeeksUseCase,
    private val getAppAdvertisingDataUseCase: GetAppAdvertisingDataUseCase,
    private val getAvailablePlayersForLineupChangesByPositionUseCase: GetAvailablePlayersForLineupChangesByPositionUseCase,
    private val getAvailablePlayersForBenchChangesByPositionUseCase: GetAvailablePlayersForBenchChangesByPositionUseCase,
    private val isLeagueConfigurationActiveUseCase: IsLeagueConfigurationActiveUseCase,
    private val getLoansDurationInFixturesIfAvailableUseCase: GetLoansDurationInFixturesIfAvailableUseCase,
    private val getPremiumFeatureStateUseCase: GetPremiumFeatureStateUseCase,
    private val isCurrentLeaguePrivateUseCase: IsCurrentLeaguePrivateUseCase
) : NavigationViewModel<ChangePlayerViewModel.FinishState>(analyticsUseCase, userInteractionsUseCase) {

    /**
     * The outcomes the screen can finish with, used as NavigationViewModel's type argument; cancel
     * sends FINISH_CANCELLED through navigateTo.
     */
    enum class FinishState {
        FINISH_OK, FINISH_CANCELLED
    }

    /**
     * Only stored by setFilter and handed back by getFilter; no code in this class applies it to
     * the candidate list.
     */
    private var filter: String? = null
    /**
     * Kept alongside playerToChangeLiveData so that getPlayerToChangeId can read the player
     * synchronously.
     */
    private var playerToChange: PlayerTeam? = null
    /**
     * Selects which use case loadAlternativePlayers queries; false, the default, means the lineup
     * query.
     */
    private var benchMode: Boolean = false
    /**
     * Both feature flags stay false until the zip in loadInitialConfig succeeds, so reading them
     * earlier reports the feature as off.
     */
    private var captainFeatureEnabled: Boolean = false
    private var benchFeatureEnabled: Boolean = false

    private val showStateLiveData = MutableLiveData<ShowState>()
    private val playerToChangeLiveData = MutableLiveData<PlayerTeam>()
    /**
     * Each pair joins a candidate player with its market data; the whole list is replaced by each
     * bench or lineup load.
     */
    private val marketDataLiveData = MutableLiveData<List<Pair<PlayerTeam, MarketDataForPlayer>>>()
    private val availableWeeksLiveData = MutableLiveData<List<Int>>()
    private val advertisingDataLiveData = MutableLiveData<AppAdvertisingData>()
    private val enablingStateLiveData = MutableLiveData<EnablingState>()
    private val loansDurationLiveData = MutableLiveData<Int>()
    /**
     * Filled by loadPrivateLeagueState from the private-league check, not by loadInitialConfig.
     */
    private val buyoutActiveLiveData = MutableLiveData<Boolean>()

    /**
     * Starts two independent subscriptions with no ordering between them, so a failure in one does
     * not stop the other.
     */
    fun loadAllData() {
        loadInitialConfig()
        loadPrivateLeagueState()
    }

    fun cancel() {
        navigateTo(FinishState.FINISH_CANCELLED)
    }

    fun setFilter(newFilter: String?) {
        filter = newFilter
    }

    /**
     * Passing null clears the stored player but posts nothing, so observers keep the last player
     * that was posted.
     */
    fun setPlayerToChange(playerToBeChanged: PlayerTeam?) {
        playerToChange = playerToBeChanged
        playerToBeChanged?.let { playerToChangeLiveData.postValue(it) }
    }

    fun setBenchMode(enabled: Boolean) {
        benchMode = enabled
    }

    fun getAdvertisingDataLiveData(): LiveData<AppAdvertisingData> = advertisingDataLiveData

    fun getMarketDataLiveData(): LiveData<List<Pair<PlayerTeam, MarketDataForPlayer>>> = marketDataLiveData

    fun getEnablingStateLiveData(): LiveData<EnablingState> = enablingStateLiveData

    fun getAvailableWeeksLiveData(): LiveData<List<Int>> = availableWeeksLiveData

    fun getBuyoutActiveLiveData(): LiveData<Boolean> = buyoutActiveLiveData

    fun getLoansDurationLiveData(): LiveData<Int> = loansDurationLiveData

    fun getFilter(): String? = filter

    fun getPlayerToChangeLiveData(): LiveData<PlayerTeam> = playerToChangeLiveData

    /**
     * Null when no player has been set or when torreMex yields null.
     */
    fun getPlayerToChangeId(): String? = playerToChange?.torreMex?.id

    fun getShowStateLiveData(): LiveData<ShowState> = showStateLiveData

    fun isBenchFeatureEnabled(): Boolean = benchFeatureEnabled

    fun isCaptainFeatureEnabled(): Boolean = captainFeatureEnabled

    fun isBenchMode(): Boolean = benchMode

    fun loadAlternativePlayers(
        playerPosition: PlayerPosition?,
    ) {
        // A null position cannot select a query, so it is reported through operationFail as a
        // FantasyElementNotFoundException and nothing is loaded. For example, with benchMode true
        // and a non-null position, only the bench use case runs.
        playerPosition?.let {
            if(benchMode) loadBenchAlternatives(it)
            else loadLineupAlternatives(it)
        } ?: run {
            operationFail(
                FantasyElementNotFoundException(
                    "${ChangePlayerViewModel::class.java.simpleName} - loadAlternativePlayers($playerPosition) - No valid playerPosition found"
                )
            )
        }
    }

    fun loadAdvertising(
        screenType: ScreenType,
        adType: AdType,
    ) {
        // The advertising data is posted exactly as the use case returns it, and failures go to
        // operationFail.
        disposables.add(
            getAppAdvertisingDataUseCase.execute(screenType, adType)
                .subscribeOn(Schedulers.io())
                .compose(RxExtensions.toggleActivityProgress(this::postShowState))
                .subscribe(advertisingDataLiveData::postValue, this::operationFail)
        )
    }

    /**
     * Bench candidates for the given position; the result overwrites marketDataLiveData just as
     * the lineup load does.
     */
    private fun loadBenchAlternatives(playerPosition: PlayerPosition) {
        disposables.add(
            getAvailablePlayersForBenchChangesByPositionUseCase.execute(playerPosition)
                .subscribeOn(Schedulers.io())
                .compose(RxExtensions.toggleActivityProgress(this::postShowState))
                .subscribe(marketDataLiveData::postValue, this::operationFail)
        )
    }

    private fun loadLineupAlternatives(playerPosition: PlayerPosition) {
        disposables.add(
            getAvailablePlayersForLineupChangesByPositionUseCase.execute(playerPosition)
                .subscribeOn(Schedulers.io())
                .compose(RxExtensions.toggleActivityProgress(this::postShowState))
                .subscribe(marketDataLiveData::postValue, this::operationFail)
        )
    }

    /**
     * A failure here goes to operationFailIgnored instead of operationFail, and
     * buyoutActiveLiveData is left unchanged.
     */
    private fun loadPrivateLeagueState() {
        disposables.add(
            isCurrentLeaguePrivateUseCase.execute()
                .subscribeOn(Schedulers.io())
                .compose(RxExtensions.toggleActivityProgress(this::postShowState))
                .subscribe(buyoutActiveLiveData::postValue, this::operationFailIgnored)
        )
    }

    /**
     * Single.zip waits for all five sources, each subscribed on io so they can run in parallel.
     * The combining lambda runs only when all five succeed, so either every value below is posted
     * and both flags are set, or, if any source fails, none of them are and the error reaches
     * operationFail. The lambda's Unit result is discarded by the empty success handler.
     */
    private fun loadInitialConfig() {
        disposables.add(
            Single.zip(
                getAvailableWeeksUseCase.execute().subscribeOn(Schedulers.io()),
                isLeagueConfigurationActiveUseCase.execute("privoRa").subscribeOn(Schedulers.io()),
                getLoansDurationInFixturesIfAvailableUseCase.execute().subscribeOn(Schedulers.io()),
                getPremiumFeatureStateUseCase.execute(AppConfigValuesTypes.PremiumConfig.PremiumFeaturesTypes.CAPTAIN)
                    .subscribeOn(Schedulers.io()),
                getPremiumFeatureStateUseCase.execute(AppConfigValuesTypes.PremiumConfig.PremiumFeaturesTypes.BENCH)
                    .subscribeOn(Schedulers.io())
            ) { weeks, isPrivoRaActive, loans, captainPremiumConfigState, benchPremiumConfigState ->
                postAvailableWeeks(weeks)
                // The "privoRa" league setting is shown as ENABLED or DISABLED here.
                // buyoutActiveLiveData is filled separately, from the private-league check.
                postEnablingState(isPrivoRaActive)
                postLoansDuration(loans)
                // Only the exact FEATURE_ENABLED state counts; every other PremiumFeatureStates
                // value leaves the feature off.
                setCaptainFeatureEnabled(captainPremiumConfigState == PremiumFeatureStates.FEATURE_ENABLED)
                setBenchFeatureEnabled(benchPremiumConfigState == PremiumFeatureStates.FEATURE_ENABLED)
            }
                .subscribeOn(Schedulers.io())
                .compose(RxExtensions.toggleActivityProgress(this::postShowState))
                .subscribe({}, this::operationFail)
        )
    }

    /**
     * Called from the zip lambda, so the write happens on an io thread.
     */
    private fun setBenchFeatureEnabled(enabled: Boolean) {
        benchFeatureEnabled = enabled
    }

    private fun setCaptainFeatureEnabled(enabled: Boolean) {
        captainFeatureEnabled = enabled
    }

    /**
     * postValue is used because the zip lambda runs off the main thread; if several values are
     * posted before the main thread handles them, observers see only the last.
     */
    private fun postLoansDuration(duration: Int) {
        loansDurationLiveData.postValue(duration)
    }

    /**
     * Maps true to ENABLED and false to DISABLED, so the view receives an EnablingState rather
     * than a raw Boolean.
     */
    private fun postEnablingState(enabled: Boolean) {
        enablingStateLiveData.postValue(
            if(enabled) EnablingState.ENABLED else EnablingState.DISABLED
        )
    }

    /**
     * Weeks are posted in the order the use case returns them.
     */
    private fun postAvailableWeeks(weeks: List<Int>) {
        availableWeeksLiveData.postValue(weeks)
    }
}
