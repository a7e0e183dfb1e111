/*
 * Loads the data for the league home screen through injected use cases and exposes each result as
 * LiveData for the view to observe. loadDashboard starts the league, admin-status, consumables and
 * premium-state requests together. A league result then triggers the team load, and the week is
 * loaded only after all five premium states arrive. Each request runs on the io scheduler, reports
 * progress through postShowState, is held in the inherited disposables and sends errors to
 * operationFail. isLeagueAdmin and premiumLeagueUpgrades are plain fields that notify no observer
 * and keep their defaults until their requests succeed.
 */
package app.league

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import schedulers.SchedulerProvider
import com.zenvivex.laligafantasy.app.common.base.BaseViewModel
import com.zenvivex.laligafantasy.business.model.entities.AppConfigValuesTypes
import com.zenvivex.laligafantasy.business.model.entities.FantasyLeague
import com.zenvivex.laligafantasy.business.model.entities.Team
import com.zenvivex.laligafantasy.business.model.entities.Week
import com.zenvivex.laligafantasy.business.model.entities.store.FantasyStoreConsumableItemType
import com.zenvivex.laligafantasy.business.model.enums.PremiumFeatureStates
import com.zenvivex.laligafantasy.business.use_cases.GetCurrentWeekUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetMyTeamUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetPremiumFeatureStateUseCase
import com.zenvivex.laligafantasy.business.use_cases.IsLeagueAdminUserUseCase
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase
import com.zenvivex.laligafantasy.business.use_cases.store.GetUserPurchasedConsumablesUseCase
import io.reactivex.Single
import app.util.RxExtensions
import javax.inject.Inject

/**
 * Dependencies come in through constructor injection, so a test can pass stub use cases that
 * return Singles directly.
 */
class LeagueHomeViewModel @Inject constructor(
    private val getCurrentWeekUseCase: GetCurrentWeekUseCase,
    private val getCurrentLeagueUseCase: GetCurrentLeagueUseCase,
    private val getMyTeamUseCase: GetMyTeamUseCase,
    private val getUserPurchasedConsumablesUseCase: GetUserPurchasedConsumablesUseCase,
    private val isLeagueAdminUserUseCase: IsLeagueAdminUserUseCase,
    private val getPremiumFeatureStateUseCase: GetPremiumFeatureStateUseCase
) : BaseViewModel() {
    /**
     * Written only by loadConsumables. It stays 0 before that request succeeds and after it fails,
     * so readers cannot tell "none owned" from "not loaded yet".
     */
    var premiumLeagueUpgrades: Int = 0
    private val _league = MutableLiveData<FantasyLeague>()
    val league: LiveData<FantasyLeague>
        get() = _league

    private val _week = MutableLiveData<Week>()
    val week: LiveData<Week>
        get() = _week
    private var _selectedIndex = MutableLiveData<Int>()
    val selectedIndex: LiveData<Int>
        get() = _selectedIndex
    /**
     * Written only by loadAdminStatus. It stays false until that Single succeeds, and nothing
     * observes it, so callers must read it after loading has finished.
     */
    var isLeagueAdmin: Boolean = false
    private var _captainOverlay = MutableLiveData<Boolean>()
    val captainOverlay: LiveData<Boolean>
        get() = _captainOverlay

    private val _team = MutableLiveData<Team>()
    val team: LiveData<Team>
        get() = _team

    /**
     * Only postMessage2 writes this value. The view model does not read it itself; it only relays
     * the message to observers.
     */
    private val _message2 = MutableLiveData<String>()
    val message2: LiveData<String>
        get() = _message2

    private val _coachState = MutableLiveData<PremiumFeatureStates>()
    val coachState: LiveData<PremiumFeatureStates>
        get() = _coachState

    private val _benchState = MutableLiveData<PremiumFeatureStates>()
    val benchState: LiveData<PremiumFeatureStates>
        get() = _benchState

    private val _captainState = MutableLiveData<PremiumFeatureStates>()
    val captainState: LiveData<PremiumFeatureStates>
        get() = _captainState

    private val _tacticsState = MutableLiveData<PremiumFeatureStates>()
    val tacticsState: LiveData<PremiumFeatureStates>
        get() = _tacticsState

    private val _idealElevenState = MutableLiveData<PremiumFeatureStates>()
    val idealElevenState: LiveData<PremiumFeatureStates>
        get() = _idealElevenState

    /**
     * postValue hands the value to the main thread. If it is called twice before that thread runs,
     * observers see only the last index.
     */
    fun setSelectedIndex(selectedIndex: Int) {
        _selectedIndex.postValue(selectedIndex)
    }

    fun setCaptainOverlay(showCaptainSelectorOverlay: Boolean) {
        _captainOverlay.postValue(showCaptainSelectorOverlay)
    }

    fun postMessage2(message: String) {
        _message2.postValue(message)
    }

    /**
     * Adds the amountAvailable of every PREMIUM_LEAGUES_UPGRADE item and ignores all other types.
     * For example, upgrade items with 2 and 1 available plus a different item with 5 give 3. An
     * empty list gives 0.
     */
    private fun loadConsumables() {
        disposables.add(
            getUserPurchasedConsumablesUseCase.execute()
                .subscribeOn(SchedulerProvider.io())
                .compose(RxExtensions.toggleActivityProgress {
                    postShowState(it)
                })
                .subscribe({
                    // Counts the available premium league upgrades among the purchased consumables
                    premiumLeagueUpgrades = it
                        .sumOf { item -> if (item.consumableItemType == FantasyStoreConsumableItemType.PREMIUM_LEAGUES_UPGRADE) item.amountAvailable else 0 }
                }, { operationFail(it) })
        )
    }

    /**
     * The first three loads and the premium-state zip start without waiting for each other. Only
     * the week depends on the premium states, so if any feature state fails, the week is never
     * requested.
     */
    fun loadDashboard() {
        loadLeague()
        loadAdminStatus()
        loadConsumables()
        loadPremiumStates { loadWeek() }
    }

    /**
     * Reloads the league and, once it arrives, the team.
     */
    fun refreshLeague() {
        // Only the league and, after it, the team are reloaded. Week, admin status, consumables
        // and premium states keep their current values.
        loadLeague()
    }

    private fun loadAdminStatus() {
        disposables.add(
            isLeagueAdminUserUseCase
                .execute()
                .subscribeOn(SchedulerProvider.io())
                .compose(RxExtensions.toggleActivityProgress {
                    postShowState(it)
                })
                .subscribe({
                    isLeagueAdmin = it
                }, { operationFail(it) })
        )
    }

    /**
     * The cast in map turns an emission of another type into a ClassCastException, which reaches
     * operationFail like any other error.
     */
    private fun loadLeague() {

        disposables.add(
            getCurrentLeagueUseCase
                .execute()
                .subscribeOn(SchedulerProvider.io())
                .compose(RxExtensions.toggleActivityProgress {
                    postShowState(it)
                })
                .map { it as FantasyLeague }
                .subscribe({
                    _league.postValue(it)
                    // The team is requested only after the league has been posted, so a league
                    // failure leaves the team unloaded.
                    loadTeam()
                }, { operationFail(it) })
        )
    }

    /**
     * Called only as the callback that loadDashboard passes to loadPremiumStates, so it runs after
     * every premium state has been posted.
     */
    private fun loadWeek() {

        disposables.add(
            getCurrentWeekUseCase
                .execute()
                .subscribeOn(SchedulerProvider.io())
                .compose(RxExtensions.toggleActivityProgress {
                    postShowState(it)
                })
                .subscribe({
                    _week.postValue(it)
                }, { operationFail(it) })
        )
    }

    private fun loadTeam() {

        disposables.add(
            getMyTeamUseCase.execute()
                .subscribeOn(SchedulerProvider.io())
                .compose(RxExtensions.toggleActivityProgress {
                    postShowState(it)
                })
                .subscribe({ _team.postValue(it) }, { operationFail(it) })
        )
    }

    /**
     * zip emits only when all five Singles succeed. If any one fails, no state is posted, the
     * callback is skipped and operationFail gets the first error. The zipper posts the states
     * itself and returns Unit.
     */
    fun loadPremiumStates(onPremiumStatesLoaded: (() -> Unit)? = null) {
        disposables.add(
            Single.zip(
                loadCoachFeatureState(),
                loadBenchFeatureState(),
                loadCaptainFeatureState(),
                loadTacticsFeatureState(),
                loadIdealElevenFeatureState()
            ) { coachFeatureState: PremiumFeatureStates,
                benchFeatureState: PremiumFeatureStates,
                captainFeatureState: PremiumFeatureStates,
                tacticsFeatureState: PremiumFeatureStates,
                idealElevenFeatureState: PremiumFeatureStates ->
                _coachState.postValue(coachFeatureState)
                _benchState.postValue(benchFeatureState)
                _captainState.postValue(captainFeatureState)
                _tacticsState.postValue(tacticsFeatureState)
                _idealElevenState.postValue(idealElevenFeatureState)
            }
                .subscribeOn(SchedulerProvider.io())
                .compose(RxExtensions.toggleActivityProgress {
                    postShowState(it)
                })
                .subscribe({
                    // The callback is optional, so calls from outside that omit it just refresh
                    // the five states.
                    onPremiumStatesLoaded?.invoke()
                }, {
                    operationFail(it)
                })
        )
    }

    /**
     * Each feature Single gets its own subscribeOn, so zip subscribes the five requests on
     * separate io threads and they overlap instead of running one after another.
     */
    private fun loadCoachFeatureState(): Single<PremiumFeatureStates> =
    getPremiumFeatureStateUseCase.execute(AppConfigValuesTypes.PremiumConfig.PremiumFeaturesTypes.COACH)
        .subscribeOn(SchedulerProvider.io())

    private fun loadBenchFeatureState(): Single<PremiumFeatureStates> =
    getPremiumFeatureStateUseCase.execute(AppConfigValuesTypes.PremiumConfig.PremiumFeaturesTypes.BENCH)
        .subscribeOn(SchedulerProvider.io())

    private fun loadCaptainFeatureState(): Single<PremiumFeatureStates> =
    getPremiumFeatureStateUseCase.execute(AppConfigValuesTypes.PremiumConfig.PremiumFeaturesTypes.CAPTAIN)
        .subscribeOn(SchedulerProvider.io())

    private fun loadTacticsFeatureState(): Single<PremiumFeatureStates> =
        getPremiumFeatureStateUseCase.execute(AppConfigValuesTypes.PremiumConfig.PremiumFeaturesTypes.TACTICS)
            .subscribeOn(SchedulerProvider.io())

    private fun loadIdealElevenFeatureState(): Single<PremiumFeatureStates> =
        getPremiumFeatureStateUseCase.execute(AppConfigValuesTypes.PremiumConfig.PremiumFeaturesTypes.IDEAL_ELEVEN)
            .subscribeOn(SchedulerProvider.io())


}
