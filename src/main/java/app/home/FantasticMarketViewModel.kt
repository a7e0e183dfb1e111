/*
 * Backs a player-market screen by loading data through use cases and publishing the results as
 * read-only LiveData. loadInitialData starts three separate streams: the favorite-players flag
 * leads to the tutorial state, the lineup balance leads to the balance and a negative-balance
 * warning, and the current league leads to club names and players. Each stream subscribes on the
 * io scheduler and routes errors to operationFail or operationFailIgnored. Each subscription is
 * added to disposables. The league stream sets fantasticEventActive before it starts the club and
 * player loads, because both of those loads read that flag.
 */
package app.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.util.RxExtensions
import schedulers.SchedulerProvider
import com.zenvivex.laligafantasy.app.common.base.BaseViewModel
import com.zenvivex.laligafantasy.business.advertising.AdType
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import com.zenvivex.laligafantasy.business.model.entities.AppAdvertisingData
import com.zenvivex.laligafantasy.business.model.entities.TorreMex
import com.zenvivex.laligafantasy.business.model.entities.fantastic.TorneRo
import com.zenvivex.laligafantasy.business.model.enums.AppConfigTypes
import com.zenvivex.laligafantasy.business.model.enums.InAppNotificationTypes
import com.zenvivex.laligafantasy.business.model.enums.ShowState
import com.zenvivex.laligafantasy.business.model.enums.TutorialTypes
import com.zenvivex.laligafantasy.business.use_cases.GetClubsUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetTutorialsUseCase
import com.zenvivex.laligafantasy.business.use_cases.SaveShownInterstitialAdUseCase
import com.zenvivex.laligafantasy.business.use_cases.advertising.GetAppAdvertisingDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.app_configs.IsAppConfigEnabledUseCase
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase
import com.zenvivex.laligafantasy.business.use_cases.fantastic.GetAllFantasticPlayerMastersByClubsUseCase
import com.zenvivex.laligafantasy.business.use_cases.fantastic.GetAllFantasticPlayerMastersUseCase
import com.zenvivex.laligafantasy.business.use_cases.fantastic.GetMyFantasticLineupDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.notifications.SaveInAppNotificationShownUseCase
import com.zenvivex.laligafantasy.business.use_cases.notifications.ShouldShowNegativeBalanceNotificationUseCase
import javax.inject.Inject

class FantasticMarketViewModel @Inject constructor(
    private val saveInAppNotificationShownUseCase: SaveInAppNotificationShownUseCase,
    private val getAllFantasticPlayerMastersUseCase: GetAllFantasticPlayerMastersUseCase,
    private val getClubsUseCase: GetClubsUseCase,
    private val getTutorialsUseCase: GetTutorialsUseCase,
    private val getAppAdvertisingDataUseCase: GetAppAdvertisingDataUseCase,
    private val saveShownInterstitialAdUseCase: SaveShownInterstitialAdUseCase,
    private val getCurrentLeagueUseCase: GetCurrentLeagueUseCase,
    private val isAppConfigEnabledUseCase: IsAppConfigEnabledUseCase,
    private val shouldShowNegativeBalanceNotificationUseCase: ShouldShowNegativeBalanceNotificationUseCase,
    private val getAllFantasticPlayerMastersByClubsUseCase: GetAllFantasticPlayerMastersByClubsUseCase,
    private val getMyFantasticLineupDataUseCase: GetMyFantasticLineupDataUseCase

) : BaseViewModel() {

    /**
     * Written only in loadCurrentLeague's success callback. Until the league arrives it is false,
     * so the filters would take their unfiltered branch.
     */
    private var fantasticEventActive: Boolean = false
    /**
     * These private mutable holders are filled with postValue from background callbacks. The UI
     * sees them only through the read-only getters below.
     */
    private val leagueLiveData = MutableLiveData<TorneRo>()
    private val negativeBalanceStateLiveData = MutableLiveData<ShowState>()
    private val playersLiveData = MutableLiveData<List<TorreMex>>()
    private val clubNamesLiveData = MutableLiveData<List<String>>()
    private val tutorialStateLiveData = MutableLiveData<ShowState>()
    private val favoritesEnabledLiveData = MutableLiveData<Boolean>()
    private val balanceLiveData = MutableLiveData<Int>()
    private val bannerAdLiveData = MutableLiveData<AppAdvertisingData>()
    private val interstitialAdLiveData = MutableLiveData<AppAdvertisingData>()

    val players: LiveData<List<TorreMex>>
        get() = playersLiveData

    val clubNames: LiveData<List<String>>
        get() = clubNamesLiveData

    val league: LiveData<TorneRo>
        get() = leagueLiveData

    val tutorialState: LiveData<ShowState>
        get() = tutorialStateLiveData

    val favoritesEnabled: LiveData<Boolean>
        get() = favoritesEnabledLiveData

    val balance: LiveData<Int>
        get() = balanceLiveData

    val negativeBalanceState: LiveData<ShowState>
        get() = negativeBalanceStateLiveData

    val bannerAdData: LiveData<AppAdvertisingData>
        get() = bannerAdLiveData

    val interstitialAdData: LiveData<AppAdvertisingData>
        get() = interstitialAdLiveData

    private fun loadAllPlayers() {

        // Also used as the fallback of filterPlayers, so the players come either from here or from
        // loadPlayersByClubs.
        disposables.add(
            getAllFantasticPlayerMastersUseCase.execute()
                .subscribeOn(SchedulerProvider.io())
                .compose(RxExtensions.toggleActivityProgress(::postShowState))
                .subscribe({ setPlayers(it) }, ::operationFail)
        )
    }

    // Only during a fantastic event are the club names limited to the league's clubs
    private fun applyClubFilter(clubsIds: List<Int>?) {
        // Example: with the event active and clubs [3, 7], only those two clubs' names are loaded.
        // With clubs null or no event, every club name is loaded.
        if (fantasticEventActive && clubsIds != null) {
            loadClubNamesByIds(clubsIds)
        } else {
            loadAllClubNames()
        }
    }

    private fun loadClubNamesByIds(clubsIds: List<Int>) {
        // An empty id list falls back to the unfiltered query, so an event league with no clubs
        // shows every club name instead of none.
        val single = if (clubsIds.isNotEmpty()) {
            getClubsUseCase.getClubsNames(clubsIds)
        } else {
            getClubsUseCase.getClubsNames()
        }
        disposables.add(
            single
                .subscribeOn(SchedulerProvider.io())
                .compose(RxExtensions.toggleActivityProgress(::postShowState))
                .subscribe({
                    clubNamesLiveData.postValue(it)
                }, ::operationFail)
        )
    }

    private fun loadAllClubNames() {
        disposables.add(
            getClubsUseCase.getClubsNames()
                .subscribeOn(SchedulerProvider.io())
                .compose(RxExtensions.toggleActivityProgress(::postShowState))
                .subscribe({
                    clubNamesLiveData.postValue(it)
                }, ::operationFail)
        )
    }

    private fun loadCurrentLeague() {
        // The map casts to TorneRo. Any other league type throws a ClassCastException
        // inside the stream, which goes to operationFail, so neither club names nor players get
        // loaded.
        disposables.add(
            getCurrentLeagueUseCase.execute()
                .subscribeOn(SchedulerProvider.io())
                .compose(RxExtensions.toggleActivityProgress(::postShowState))
                .map { it as TorneRo }
                .subscribe({ league ->
                    leagueLiveData.postValue(league)
                    // Must be set before the next two calls, because applyClubFilter and
                    // filterPlayers read it to choose their branch.
                    fantasticEventActive = league.isFantasticEvent()
                    // Club names and players then load as two separate streams, after the league
                    // itself has been posted.
                    applyClubFilter(league.leagueDefinition.clubs)
                    filterPlayers(league.leagueDefinition.clubs)
                }, ::operationFail)
        )
    }

    /**
     * Reads the FLAG_FAVORITE_PLAYERS app config. The result is both published as favoritesEnabled
     * and used to decide the tutorial state.
     */
    private fun loadCyvaVanFlag() {
        disposables.add(
            isAppConfigEnabledUseCase.execute(AppConfigTypes.FLAG_FAVORITE_PLAYERS)
                .subscribeOn(SchedulerProvider.io())
                .compose(RxExtensions.toggleActivityProgress(::postShowState))
                .subscribe({
                    // Posted before the tutorial lookup starts, so favoritesEnabled can update
                    // before tutorialState does.
                    favoritesEnabledLiveData.postValue(it)
                    handleCyvaVanTutorial(it)
                }, ::operationFail)
        )
    }

    private fun loadLineupBalance() {
        disposables.add(
            getMyFantasticLineupDataUseCase.execute()
                .subscribeOn(SchedulerProvider.io())
                .compose(RxExtensions.toggleActivityProgress(::postShowState))
                .subscribe({ (first) ->
                    val balance = first.balance
                    // The destructured first component carries a nullable balance. When it is
                    // null, neither the balance nor the negative-balance check is updated.
                    balance?.let {
                        // Starts the notification check with the same converted value that is
                        // posted just after it.
                        updateBalance(it.toInt())
                        balanceLiveData.postValue(it.toInt())
                    }
                }, ::operationFail)
        )
    }

    /**
     * Only ShowState.SHOW is ever posted here. A false answer leaves the previous state untouched,
     * and errors go to operationFailIgnored instead of operationFail.
     */
    private fun updateBalance(balance: Int) {
        disposables.add(
            shouldShowNegativeBalanceNotificationUseCase.execute(balance)
                .subscribeOn(SchedulerProvider.io())
                .compose(RxExtensions.toggleActivityProgress(::postShowState))
                .subscribe({ show ->
                    if (show) {
                        // Records the warning as shown before telling the UI to show it. That save
                        // runs independently, and its outcome is not awaited.
                        markNotificationShown(InAppNotificationTypes.WARNING_MARKET_NEGATIVE_BALANCE)
                        negativeBalanceStateLiveData.postValue(ShowState.SHOW)
                    }
                }, ::operationFailIgnored)
        )
    }

    private fun markNotificationShown(types: InAppNotificationTypes) {
        // Has no progress toggle, and both callbacks are empty, so neither success nor failure of
        // the save reaches the UI.
        disposables.add(
            saveInAppNotificationShownUseCase.execute(types)
                .subscribeOn(SchedulerProvider.io())
                .subscribe({}, {})
        )
    }

    private fun handleCyvaVanTutorial(isCyvaVanEnabled: Boolean) {
        // When the flag is off, the tutorial is hidden straight away without querying its
        // completion.
        if (isCyvaVanEnabled) {
            disposables.add(
                getTutorialsUseCase.getIsTutorialCompleted(TutorialTypes.MARKET_SEARCH_PLAYERS_FAVORITE_PLAYERS)
                    .subscribeOn(SchedulerProvider.io())
                    .compose(RxExtensions.toggleActivityProgress(::postShowState))
                    .map { isCompleted ->
                        if (isCompleted) {
                            // A completed tutorial maps to HIDE and an incomplete one to SHOW.
                            ShowState.HIDE
                        } else {
                            ShowState.SHOW
                        }
                    }
                    .subscribe({
                        tutorialStateLiveData.postValue(it)
                    }, {
                        // A failed lookup also resolves to HIDE, so an error never makes the
                        // tutorial appear.
                        tutorialStateLiveData.postValue(ShowState.HIDE)
                    })
            )
        } else {
            tutorialStateLiveData.postValue(ShowState.HIDE)
        }
    }

    // Only during a fantastic event are the players limited to the league's clubs
    private fun filterPlayers(clubsIds: List<Int>?) {
        // Uses the same guard as applyClubFilter, so names and players are either both limited to
        // the league's clubs or both unfiltered.
        if (fantasticEventActive && clubsIds != null) {
            loadPlayersByClubs(clubsIds)
        } else {
            loadAllPlayers()
        }
    }

    private fun loadPlayersByClubs(clubsIds: List<Int>) {
        val single = if (clubsIds.isNotEmpty()) {
            // As with club names, an empty id list falls back to loading every player.
            getAllFantasticPlayerMastersByClubsUseCase.execute(clubsIds)
        } else {
            getAllFantasticPlayerMastersUseCase.execute()
        }
        disposables.add(
            single
                .subscribeOn(SchedulerProvider.io())
                .compose(RxExtensions.toggleActivityProgress(::postShowState))
                .subscribe({
                    setPlayers(it)
                }, ::operationFail)
        )
    }

    /**
     * Both player paths end here, so whichever load completes last sets the list.
     */
    private fun setPlayers(allPlayers: List<TorreMex>) {
        playersLiveData.postValue(allPlayers)
    }

    /**
     * The three loads start in this order but run as independent subscriptions. Nothing here
     * orders their results, and each one may post its LiveData at any time.
     */
    fun loadInitialData() {
        loadCyvaVanFlag()
        loadLineupBalance()
        loadCurrentLeague()
    }

    /**
     * adUnit may be null and is passed to the use case unchanged. Any error is handled by
     * operationFailIgnored.
     */
    fun markInterstitialShown(adUnit: String?) {
        disposables.add(
            saveShownInterstitialAdUseCase.execute(adUnit)
                .subscribeOn(SchedulerProvider.io())
                .subscribe({}, ::operationFailIgnored)
        )
    }

    /**
     * Unlike the other streams, this subscribes on the ui scheduler. Both the success value and
     * the error are posted as strings through postMessage.
     */
    fun completeFavoritesTutorial() {
        disposables.add(
            getTutorialsUseCase.setTutorialCompleted(TutorialTypes.MARKET_SEARCH_PLAYERS_FAVORITE_PLAYERS)
                .subscribeOn(SchedulerProvider.ui())
                .subscribe({ postMessage(it.toString()) }, { postMessage(it.toString()) })
        )
    }

    /**
     * The ad type chooses the target LiveData. INTERSTITIAL goes to interstitialAdData, and any
     * other type, such as a banner, goes to bannerAdData.
     */
    fun loadAd(screenType: ScreenType, adType: AdType) {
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
