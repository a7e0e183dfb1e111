/*
 * Loads one fantasy player for a detail screen and publishes its data through LiveData: per-week
 * stats, the selected week's stats, a type paired with the player, the current week, ads,
 * favourite status and an info modal. loadData first reads two app-config flags and then the
 * current week, which sets selectedWeek, and separately loads the lineup balance; loadMarketPlayer
 * fetches the player, stores it in selectedPlayer and then loads its stats and type. Stats are
 * marked selected by comparing with selectedWeek, so whichever of these concurrent chains finishes
 * first decides the default selection. Buy, sell and favourite actions work on selectedPlayer and
 * set hasChanged on success. Every Rx subscription is added to disposables and passes
 * postShowState to RxExtensions.toggleActivityProgress.
 */
package com.zenvivex.laligafantasy.app.fantastic_player_detail.activity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenvivex.laligafantasy.app.common.base.NavigationViewModel
import com.zenvivex.laligafantasy.business.advertising.AdType
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import com.zenvivex.laligafantasy.business.model.entities.AppAdvertisingData
import com.zenvivex.laligafantasy.business.model.entities.TorreMex
import com.zenvivex.laligafantasy.business.model.entities.TorreMexStats
import com.zenvivex.laligafantasy.business.model.entities.Week
import com.zenvivex.laligafantasy.business.model.enums.AppConfigTypes
import com.zenvivex.laligafantasy.business.model.enums.FantasticBelnoVioType
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import com.zenvivex.laligafantasy.business.model.enums.OriginScreen
import com.zenvivex.laligafantasy.business.model.enums.ShowState
import com.zenvivex.laligafantasy.business.model.errors.GetPlayerDetailException
import com.zenvivex.laligafantasy.business.model.localEntities.InfoModalModel
import com.zenvivex.laligafantasy.business.use_cases.GetAvailableWeeksUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetCurrentWeekUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetPlayerFantasticBelnoVioTypeUseCase
import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.advertising.GetAppAdvertisingDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase
import com.zenvivex.laligafantasy.business.use_cases.app_configs.IsAppConfigEnabledUseCase
import com.zenvivex.laligafantasy.business.use_cases.fantastic.AddFantasticFavoritePlayerUseCase
import com.zenvivex.laligafantasy.business.use_cases.fantastic.BuyFantasticPlayerUseCase
import com.zenvivex.laligafantasy.business.use_cases.fantastic.GetAFantasticTorreMexUseCase
import com.zenvivex.laligafantasy.business.use_cases.fantastic.GetInfoHtmlModalUseCase
import com.zenvivex.laligafantasy.business.use_cases.fantastic.GetMyFantasticLineupDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.fantastic.RemoveFantasticFavoritePlayerUseCase
import com.zenvivex.laligafantasy.business.use_cases.fantastic.SellFantasticPlayerUseCase
import remote.ApiResult
import io.reactivex.Single
import kotlinx.coroutines.launch
import app.util.RxExtensions
import schedulers.SchedulerProvider
import app.dialogs.WeekLabels
import javax.inject.Inject

class FantasticPlayerDetailViewModel @Inject constructor(
    analyticsUseCase: AnalyticsUseCase,
    userInteractionsUseCase: UserInteractionsUseCase,
    private val addFantasticFavoritePlayerUseCase: AddFantasticFavoritePlayerUseCase,
    private val removeFantasticFavoritePlayerUseCase: RemoveFantasticFavoritePlayerUseCase,
    private val getCurrentWeekUseCase: GetCurrentWeekUseCase,
    private val getAFantasticTorreMexUseCase: GetAFantasticTorreMexUseCase,
    private val getPlayerFantasticBelnoVioTypeUseCase: GetPlayerFantasticBelnoVioTypeUseCase,
    private val getAvailableWeeksUseCase: GetAvailableWeeksUseCase,
    private val getAppAdvertisingDataUseCase: GetAppAdvertisingDataUseCase,
    private val buyFantasticPlayerUseCase: BuyFantasticPlayerUseCase,
    private val sellFantasticPlayerUseCase: SellFantasticPlayerUseCase,
    private val isAppConfigEnabledUseCase: IsAppConfigEnabledUseCase,
    private val getMyFantasticLineupDataUseCase: GetMyFantasticLineupDataUseCase,
    private val getInfoHtmlModal: GetInfoHtmlModalUseCase,
) : NavigationViewModel<FantasticPlayerDetailViewModel.NavigationEvent>(
    analyticsUseCase,
    userInteractionsUseCase
) {


    /**
     * Set by setSelectedPlayer, including from loadMarketPlayer; runWithPlayer, toggleFavorite,
     * selectWeek and getInfoCustomDialog read it and fail, post empty stats or return early while
     * it is null.
     */
    private var selectedPlayer: TorreMex? = null
    /**
     * The player is posted together with its type so an observer knows which player the type was
     * loaded for.
     */
    private val belnoVioLiveData: MutableLiveData<Pair<TorreMex, FantasticBelnoVioType>> =
        MutableLiveData()

    private var originScreen: OriginScreen = OriginScreen.DEFAULT
    private var isInitialized: Boolean = true
    /**
     * Week number whose stats are shown as selected; 0 until loadCurrentWeek or selectWeek assigns
     * it, and computeWeekNumber can make it -1.
     */
    private var selectedWeek: Int = 0

    private val statsListLiveData: MutableLiveData<List<TorreMexStats>> = MutableLiveData()
    private val selectedStatsLiveData: MutableLiveData<TorreMexStats> = MutableLiveData()
    private val currentWeekLiveData: MutableLiveData<Week> = MutableLiveData()
    /**
     * Set true after a successful buy, sell or favourite change and read back through isChanged.
     */
    private var hasChanged: Boolean = false
    /**
     * Decides where buyPlayer goes after a successful purchase.
     */
    private var isLineupLoaded: Boolean = false

    /**
     * Null until loadLineupBalance succeeds or setBalance is called; the add and subtract helpers
     * return null while it is null.
     */
    private var balance: Int? = null
    private val advertisingLiveData: MutableLiveData<AppAdvertisingData> = MutableLiveData()
    private val favoritesActiveLiveData: MutableLiveData<Boolean> = MutableLiveData()
    private val favoriteStatusLiveData: MutableLiveData<Boolean> = MutableLiveData()
    private val infoModalLiveData: MutableLiveData<InfoModalModel> = MutableLiveData()

    /**
     * The favourites flag is posted as a side effect inside the zip function, and only the
     * active-weeks flag is passed on, so the current week is loaded only after both flags arrive;
     * if either fails, operationFail runs and no week is loaded.
     */
    private fun loadFavoriteFlagsAndWeeks() {
        disposables.add(
            Single.zip(
                isAppConfigEnabledUseCase.execute(AppConfigTypes.FLAG_FAVORITE_PLAYERS),
                isAppConfigEnabledUseCase.execute(AppConfigTypes.FLAG_ACTIVE_WEEKS),
            ) { isFavoriteFlagActive, areActiveWeeksAppConfigActive ->
                this.favoritesActiveLiveData.postValue(isFavoriteFlagActive)
                // Value of the zip, handed to loadCurrentWeek.
                areActiveWeeksAppConfigActive
            }
                .subscribeOn(SchedulerProvider.io())
                .compose(RxExtensions.toggleActivityProgress(::postShowState))
                .subscribe({ isActiveWeeksAppConfigEnabled ->
                    loadCurrentWeek(isActiveWeeksAppConfigEnabled)
                }, { error ->
                    operationFail(error)
                })
        )
    }

    /**
     * selectedWeek is assigned before the week is posted, so stats built after this point use the
     * new default week.
     */
    private fun loadCurrentWeek(isActiveWeeksAppConfigEnabled: Boolean) {
        disposables.add(
            getCurrentWeekUseCase.execute()
                .subscribeOn(SchedulerProvider.io())
                .compose(RxExtensions.toggleActivityProgress { postShowState(it) })
                .subscribe({ currentWeek ->
                    selectedWeek =
                        currentWeek.computeWeekNumber(isActiveWeeksAppConfigEnabled)
                    currentWeekLiveData.postValue(currentWeek)
                }, { error ->
                    operationFail(error)
                })
        )
    }

    /**
     * Result is paired with the player passed in, not with whatever selectedPlayer is when the
     * result arrives.
     */
    private fun loadBelnoVioType(torreMex: TorreMex) {
        disposables.add(
            getPlayerFantasticBelnoVioTypeUseCase.execute(torreMex)
                .subscribeOn(SchedulerProvider.io())
                .compose(RxExtensions.toggleActivityProgress { postShowState(it) })
                .subscribe({ belnoVioType ->
                    belnoVioLiveData.postValue(Pair(torreMex, belnoVioType))
                }, { error ->
                    operationFail(error)
                })
        )
    }

    /**
     * The destructuring keeps only the result's first component; a failure goes to
     * operationFailIgnored, so balance keeps its earlier value, or null if it was never set.
     */
    private fun loadLineupBalance() {
        disposables.add(
            getMyFantasticLineupDataUseCase.execute()
                .subscribeOn(SchedulerProvider.io())
                .compose(RxExtensions.toggleActivityProgress { postShowState(it) })
                .subscribe({ (lineup) ->
                    setBalance(lineup.balance)
                }, { error ->
                    operationFailIgnored(error)
                })
        )
    }

    /**
     * Builds one stats entry per available week, attaches the list to selectedPlayer, then posts
     * the chosen entry and the whole list.
     */
    private fun loadStats(torreMex: TorreMex) {
        disposables.add(
            getAvailableWeeksUseCase.execute()
                .subscribeOn(SchedulerProvider.io())
                .compose(RxExtensions.toggleActivityProgress { postShowState(it) })
                .subscribe({ fixtures ->

                    val stats = buildStatsList(torreMex, fixtures)
                    // Written to whatever selectedPlayer is when the weeks arrive, so selectWeek
                    // later operates on these same entries.
                    selectedPlayer?.stats = stats
                    // Without available weeks an empty week-0 entry is shown
                    val selectedStats =
                        if (stats.isNotEmpty()) {
                            // When no entry matches selectedWeek (still 0, or -1), the first entry
                            // is marked and used; for weeks [1, 2, 3] and selectedWeek 5, week 1
                            // becomes selected.
                            stats.find { it.isSelected }
                                ?: stats.first().apply { isSelected = true }
                        } else {
                            // This placeholder is not added to the list, so the list posted below
                            // is empty.
                            TorreMexStats(0)
                        }

                    selectedStatsLiveData.postValue(selectedStats)
                    statsListLiveData.postValue(stats)

                }, { error ->
                    operationFail(error)
                })
        )
    }

    /**
     * Example: weeks [3, 4, 5], player stats for weeks 3 and 5, selectedWeek 4 gives [week 3
     * unselected, new empty week 4 selected, week 5 unselected].
     */
    private fun buildStatsList(
        torreMex: TorreMex,
        fixturesList: List<Int>
    ): MutableList<TorreMexStats> {
        // The result has one entry per available week, in the order of fixturesList. Weeks missing
        // from the player's stats get an empty TorreMexStats for that week.
        return fixturesList.map { fixture ->
            val playerStats =
                (torreMex.stats?.find { it.weekNumber == fixture }?.getCopy()
                    ?: TorreMexStats(fixture)).apply {
                    // The label refers to the view model's selectedWeek, not to the TorreMexStats
                    // receiver of apply.
                    this.isSelected = fixture == this@FantasticPlayerDetailViewModel.selectedWeek
                }

            playerStats
        }.toMutableList()
    }


    fun getBelnoVioLiveData(): LiveData<Pair<TorreMex, FantasticBelnoVioType>> = belnoVioLiveData

    /**
     * When no player is set, the block is skipped and GetPlayerDetailException is reported through
     * operationFail.
     */
    private fun runWithPlayer(runBlock: (torreMex: TorreMex) -> Unit) {
        when (val player = selectedPlayer) {
            null -> operationFail(GetPlayerDetailException())
            else -> runBlock(player)
        }
    }

    /**
     * Any state other than SUCCESS is dropped: favourite status is not posted and hasChanged keeps
     * its value.
     */
    private fun onFavoriteOperationResult(state: OperationState, isFavorite: Boolean) {
        if (state == OperationState.SUCCESS) {
            this.favoriteStatusLiveData.postValue(isFavorite)
            this.hasChanged = true
        }
    }

    // Week whose stats are selected by default
    private fun Week.computeWeekNumber(isActiveWeeksAppConfigEnabled: Boolean): Int {
        // A live week or an ended season selects the week itself; otherwise an earlier week is
        // used. Example: week 10 not live and flag off gives 9; flag on with previousWeekNumber
        // null gives -1, which matches no entry in loadStats, so the first entry is selected
        // there.
        return if (this.isLive || WeekLabels.isSeasonEnded(this)) {
            this.weekNumber
        } else {
            if (isActiveWeeksAppConfigEnabled) {
                this.previousWeekNumber ?: -1
            } else {
                this.weekNumber -1
            }
        }
    }

    fun getOriginScreen(): OriginScreen {
        return originScreen
    }

    fun getSelectedPlayer(): TorreMex? {
        return selectedPlayer
    }


    fun getStatsListLiveData(): LiveData<List<TorreMexStats>> = statsListLiveData

    fun getSelectedStatsLiveData(): LiveData<TorreMexStats> = selectedStatsLiveData


    fun isChanged(): Boolean {
        return hasChanged
    }


    fun isLineupLoaded(): Boolean {
        return isLineupLoaded
    }


    /**
     * Only computes the result and never stores it; with balance 100, subtracting 30 returns 70
     * and balance stays 100.
     */
    fun subtractFromBalance(amountToBeDeducted: Int): Int? {
        return this.balance?.minus(amountToBeDeducted)
    }


    /**
     * Same as subtractFromBalance: returns the sum without changing balance, and null while
     * balance is null.
     */
    fun addToBalance(amountToBeAdded: Int): Int? {
        return this.balance?.plus(amountToBeAdded)
    }

    fun getCurrentWeekLiveData(): LiveData<Week> {
        return currentWeekLiveData
    }


    fun getFavoriteStatusLiveData(): LiveData<Boolean> {
        return favoriteStatusLiveData
    }


    fun getFavoritesActiveLiveData(): LiveData<Boolean> {
        return favoritesActiveLiveData
    }


    /**
     * Exposed as MutableLiveData, so callers can also set or clear the modal value.
     */
    fun getInfoModalLiveData(): MutableLiveData<InfoModalModel> = infoModalLiveData

    fun getAdvertisingLiveData(): LiveData<AppAdvertisingData> {
        return advertisingLiveData
    }


    /**
     * Posts the ad data for the given screen and ad type; failures go to operationFail.
     */
    fun loadAdvertising(
        screenType: ScreenType,
        adType: AdType
    ) {
        disposables.add(getAppAdvertisingDataUseCase.execute(screenType, adType)
            .subscribeOn(SchedulerProvider.io())
            .compose(RxExtensions.toggleActivityProgress {
                postShowState(it)
            })
            .subscribe({ advertising ->
                advertisingLiveData.postValue(advertising)
            }, { error ->
                operationFail(error)
            })
        )
    }


    /**
     * On success the player is stored before loadStats runs, so the stats list is attached to this
     * player; stats and type then load in parallel.
     */
    fun loadMarketPlayer(torreMexId: String) {
        disposables.add(getAFantasticTorreMexUseCase.execute(torreMexId)
            .subscribeOn(SchedulerProvider.io())
            .compose(RxExtensions.toggleActivityProgress {
                postShowState(it)
            })
            .subscribe(
                { torreMex ->
                    setSelectedPlayer(torreMex)
                    favoriteStatusLiveData.postValue(torreMex.isFavorite)
                    loadStats(torreMex)
                    loadBelnoVioType(torreMex)

                }, { error ->
                    operationFail(error)
                }))
    }


    /**
     * Both chains start together and run independently of each other and of loadMarketPlayer.
     */
    fun loadData() {
        loadFavoriteFlagsAndWeeks()
        loadLineupBalance()
    }


    /**
     * While the show state is SHOW, back is ignored; any other value, including null, finishes
     * with FINISH_OK.
     */
    fun onBackPressed() {
        when (showState.value) {
            ShowState.SHOW -> return
            else -> navigateTo(NavigationEvent.FINISH_OK)
        }
    }


    /**
     * After a successful purchase, go to the lineup if it is loaded, otherwise reload the player
     * so its data reflects the purchase.
     */
    fun buyPlayer() {
        runWithPlayer { torreMex ->
            disposables.add(buyFantasticPlayerUseCase.execute(torreMex)
                .subscribeOn(SchedulerProvider.io())
                .compose(RxExtensions.toggleActivityProgress(::postShowState))
                .subscribe({
                    setChanged(true)
                    if (isLineupLoaded()) {
                        navigateTo(NavigationEvent.FANTASTIC_MY_LINEUP)
                    } else {
                        loadMarketPlayer(torreMex.id!!)
                    }
                }, { error ->
                    operationFail(error)
                })
            )
        }
    }


    /**
     * A successful sale always reloads the player.
     */
    fun sellPlayer() {
        runWithPlayer { torreMex ->
            disposables.add(sellFantasticPlayerUseCase.execute(torreMex)
                .subscribeOn(SchedulerProvider.io())
                .compose(RxExtensions.toggleActivityProgress(::postShowState))
                .subscribe({
                    setChanged(true)
                    loadMarketPlayer(torreMex.id!!)
                }, { error ->
                    operationFail(error)
                })
            )
        }
    }

    fun setOriginScreen(originScreen: OriginScreen) {
        this.originScreen = originScreen
    }

    fun setSelectedPlayer(torreMex: TorreMex?) {
        selectedPlayer = torreMex
    }

    /**
     * selectedWeek is updated even when the player has no stats; null or empty stats only post a
     * week-0 placeholder and do not repost the list.
     */
    fun selectWeek(selectedWeekNumber: Int) {
        this.selectedWeek = selectedWeekNumber
        val torreMex = selectedPlayer

        val stats = torreMex?.stats
        if (stats == null) {
            val emptyStats =
                TorreMexStats(weekNumber = 0)
            selectedStatsLiveData.postValue(emptyStats)
            return
        }
        if (stats.isEmpty()) {
            val emptyStats = TorreMexStats(
                weekNumber = 0
            )

            selectedStatsLiveData.postValue(emptyStats)
            return
        }

        // Entries are remarked in place; if no week matches, no selected stats are posted, but the
        // list is reposted with every entry unselected.
        stats.forEach { week ->
            val isSelected = week.weekNumber == selectedWeek
            if (isSelected) {
                selectedStatsLiveData.postValue(week)
            }
            week.isSelected = isSelected
        }
        statsListLiveData.postValue(stats)
    }



    fun setChanged(changed: Boolean) {
        hasChanged = changed
    }



    fun setLineupLoaded(loaded: Boolean) {
        isLineupLoaded = loaded
    }



    fun setBalance(balance: Int?) {
        this.balance = balance
    }


    fun toggleFavorite(isFavorite: Boolean) {
        // Without a player id, the failure is reported and no request is made.
        val playerId: String = selectedPlayer?.id ?: run {
            operationFail(GetPlayerDetailException())
            return
        }
        // true adds the player to favourites and false removes it; both results go through
        // onFavoriteOperationResult with the matching status.
        if (isFavorite) {
            disposables.add(addFantasticFavoritePlayerUseCase.execute(playerId)
                .subscribeOn(SchedulerProvider.io())
                .compose(RxExtensions.toggleActivityProgress(::postShowState))
                .subscribe({ state ->
                    onFavoriteOperationResult(state, true)
                }, { error ->
                    operationFail(error)
                })
            )
        } else {
            disposables.add(removeFantasticFavoritePlayerUseCase.execute(playerId)
                .subscribeOn(SchedulerProvider.io())
                .compose(RxExtensions.toggleActivityProgress(::postShowState))
                .subscribe({ state ->
                    onFavoriteOperationResult(state, false)
                }, { error ->
                    operationFail(error)
                })
            )
        }
    }


    /**
     * Uses a coroutine rather than Rx; it returns silently if there is no player or positionId.
     * HIDE is posted in invokeOnCompletion, so it follows success, failure or cancellation alike.
     */
    fun getInfoCustomDialog() {
        val positionId = this.selectedPlayer?.positionId ?: return

        viewModelScope.launch {
            postShowState(ShowState.SHOW)
            when (val result =
                getInfoHtmlModal.execute(positionId)) {
                is ApiResult.Success -> {
                    // viewModelScope runs on the main dispatcher, so the value is set directly; a
                    // null data payload leaves the previous modal in place.
                    result.data?.let { infoModalLiveData.value = it }
                }

                else -> handleIgnoredFailure((result as ApiResult.RequestError).throwable)
            }

        }.invokeOnCompletion { postShowState(ShowState.HIDE) }
    }


    /**
     * Of these events, only FANTASTIC_MY_LINEUP and FINISH_OK are sent from this view model.
     */
    enum class NavigationEvent {
        FANTASTIC_HISTORICAL_VALUE,
        FANTASTIC_MY_LINEUP,
        FINISH_OK,
        FINISH_CANCELLED
    }

}
