/*
 * Holds the search-players screen state as LiveData and loads it on the io scheduler, using
 * postValue so results can come from background threads. loadInitialData starts two independent
 * chains. One loads the coach-premium flag. The other first reads the favorite-players config
 * flag, which also decides the tutorial ShowState, and only then fetches club names.
 * loadAllPlayers is started separately. Every subscription is added to the inherited disposables.
 * Navigation is requested by emitting Screen values through navigateTo.
 */
package com.zenvivex.laligafantasy.app.main.market.search_players.activity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import schedulers.SchedulerProvider
import com.zenvivex.laligafantasy.app.common.base.NavigationViewModel
import app.util.RxExtensions
import com.zenvivex.laligafantasy.business.model.entities.TorreMex
import com.zenvivex.laligafantasy.business.model.enums.AppConfigTypes
import com.zenvivex.laligafantasy.business.model.enums.OriginScreen
import com.zenvivex.laligafantasy.business.model.enums.ShowState
import com.zenvivex.laligafantasy.business.model.enums.TutorialTypes
import com.zenvivex.laligafantasy.business.use_cases.GetAllPlayersFromCurrentLeagueUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetClubsUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetTutorialsUseCase
import com.zenvivex.laligafantasy.business.use_cases.ShouldShowCoachPremiumFeatureInSearchPlayersUseCase
import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase
import com.zenvivex.laligafantasy.business.use_cases.app_configs.IsAppConfigEnabledUseCase
import io.reactivex.Single
import javax.inject.Inject

class SearchPlayersViewModel @Inject constructor(
    analyticsUseCase: AnalyticsUseCase,
    userInteractionsUseCase: UserInteractionsUseCase,
    private val getAllPlayersFromCurrentLeagueUseCase: GetAllPlayersFromCurrentLeagueUseCase,
    private val getClubsUseCase: GetClubsUseCase,
    private val getTutorialsUseCase: GetTutorialsUseCase,
    private val isAppConfigEnabledUseCase: IsAppConfigEnabledUseCase,
    private val shouldShowCoachPremiumFeatureInSearchPlayersUseCase: ShouldShowCoachPremiumFeatureInSearchPlayersUseCase,
) : NavigationViewModel<SearchPlayersViewModel.Screen>(analyticsUseCase, userInteractionsUseCase) {

    var originScreen: OriginScreen? = null

    /**
     * Each state has a private mutable holder that only this class posts to, paired with a
     * read-only LiveData for observers.
     */
    private val _playersLiveData = MutableLiveData<List<TorreMex>>()
    val playersLiveData: LiveData<List<TorreMex>> get() = _playersLiveData

    private val _clubNamesLiveData = MutableLiveData<List<String>>()
    val clubNamesLiveData: LiveData<List<String>> get() = _clubNamesLiveData

    /**
     * Posted by handleCyvaVan. It is SHOW only when the favorite-players flag is on and the
     * tutorial is not completed; every other case is HIDE.
     */
    private val _showStateLiveData = MutableLiveData<ShowState>()
    val showStateLiveData: LiveData<ShowState> get() = _showStateLiveData

    private val _favoriteEnabledLiveData = MutableLiveData<Boolean>()
    val favoriteEnabledLiveData: LiveData<Boolean> get() = _favoriteEnabledLiveData

    private val _coachPremiumLiveData = MutableLiveData<Boolean>()
    val coachPremiumLiveData: LiveData<Boolean> get() = _coachPremiumLiveData

    /**
     * The two loads run concurrently, and neither waits for the other.
     */
    fun loadInitialData() {
        loadCoachPremium()
        loadClubNames()
    }

    /**
     * Each success replaces the whole list, and a failure goes to operationFail.
     */
    fun loadAllPlayers() {
        disposables.add(
            getAllPlayersFromCurrentLeagueUseCase.execute()
                .subscribeOn(SchedulerProvider.io())
                .subscribe(
                    { _playersLiveData.postValue(it) },
                    { operationFail(it) }
                )
        )
    }

    private fun loadCoachPremium() {
        disposables.add(
            shouldShowCoachPremiumFeatureInSearchPlayersUseCase.execute()
                .subscribeOn(SchedulerProvider.io())
                .subscribe(
                    { _coachPremiumLiveData.postValue(it) },
                    {
                        // On failure the flag falls back to false, so observers still get a value.
                        // The error goes to postIgnoredFailure instead of the operationFail used
                        // by the other loads.
                        _coachPremiumLiveData.postValue(false)
                        postIgnoredFailure(it)
                    }
                )
        )
    }

    /**
     * Club names are requested only after the flag Single succeeds. If the flag lookup fails, the
     * chain goes straight to operationFail and no club names are fetched. Because getClubsNames()
     * is an argument to andThen, it is called when the chain is built, but its Single is only
     * subscribed after the flag completes.
     */
    private fun loadClubNames() {
        disposables.add(
            loadFavoriteFlag()
                .subscribeOn(SchedulerProvider.io())
                .compose(RxExtensions.toggleActivityProgress(this::postShowState))
                .ignoreElement()
                .andThen(getClubsUseCase.getClubsNames())
                .subscribe(
                    { _clubNamesLiveData.postValue(it) },
                    { operationFail(it) }
                )
        )
    }

    private fun loadFavoriteFlag(): Single<Unit> {
        return isAppConfigEnabledUseCase.execute(AppConfigTypes.FLAG_FAVORITE_PLAYERS)
            .map { isFavoritePlayerActive ->
                _favoriteEnabledLiveData.postValue(isFavoritePlayerActive)
                // handleCyvaVan returns Unit, which becomes this Single's value. Its
                // tutorial lookup is a separate subscription, so that lookup's result or failure
                // never delays or fails the club-names chain.
                handleCyvaVan(isFavoritePlayerActive)
            }
    }

    /**
     * Example: enabled with the tutorial completed posts HIDE; enabled with it not completed posts
     * SHOW. Disabled posts HIDE without any lookup, and a failed lookup also posts HIDE.
     */
    private fun handleCyvaVan(isCyvaVanEnabled: Boolean) {
        if (isCyvaVanEnabled) {
            disposables.add(
                getTutorialsUseCase.getIsTutorialCompleted(TutorialTypes.MARKET_SEARCH_PLAYERS_FAVORITE_PLAYERS)
                    .subscribeOn(SchedulerProvider.io())
                    .map { alreadyWatch -> if (alreadyWatch) ShowState.HIDE else ShowState.SHOW }
                    .subscribe(
                        { _showStateLiveData.postValue(it) },
                        { _showStateLiveData.postValue(ShowState.HIDE) }
                    )
            )
        } else {
            _showStateLiveData.postValue(ShowState.HIDE)
        }
    }

    fun navigateFinish() {
        navigateTo(Screen.FINISH)
    }

    /**
     * This write uses the same tutorial key that handleCyvaVan reads, so later loads post HIDE. It
     * subscribes on the main scheduler, unlike the loads. Both outcomes pass the string of the
     * result or error to postMessage.
     */
    fun saveTutorialCompleted() {
        disposables.add(
            getTutorialsUseCase.setTutorialCompleted(TutorialTypes.MARKET_SEARCH_PLAYERS_FAVORITE_PLAYERS)
                .subscribeOn(SchedulerProvider.main())
                .subscribe(
                    { postMessage(it.toString()) },
                    { postMessage(it.toString()) })
        )
    }

    /**
     * Only FINISH is requested from this class, through navigateFinish.
     * SearchPlayersNavigator.navigate maps each value to its action.
     */
    enum class Screen {
        PLAYER_DETAIL,
        MARKET_MY_OPERATIONS,
        FINISH
    }
}
