package app.fantasy.home

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.dialogs.WeekLabels
import app.util.RxExtensions
import schedulers.SchedulerProvider.mainThread
import com.zenvivex.laligafantasy.app.common.base.BaseViewModel
import com.zenvivex.laligafantasy.business.advertising.AdType
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import com.zenvivex.laligafantasy.business.model.entities.AppAdvertisingData
import com.zenvivex.laligafantasy.business.model.entities.FantasyLeague
import com.zenvivex.laligafantasy.business.model.entities.FantasyRanking
import com.zenvivex.laligafantasy.business.model.entities.Team
import com.zenvivex.laligafantasy.business.model.entities.Week
import com.zenvivex.laligafantasy.business.model.enums.AppConfigTypes
import com.zenvivex.laligafantasy.business.use_cases.GetAvailableWeeksForRankingUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetCurrentLeagueStandingsByWeekUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetCurrentLeagueTotalStandingsUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetCurrentWeekUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetMyTeamUseCase
import com.zenvivex.laligafantasy.business.use_cases.advertising.GetAppAdvertisingDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.app_configs.IsAppConfigEnabledUseCase
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase
import com.zenvivex.laligafantasy.business.use_cases.in_app_review_checks.CheckIfUserHasScoredMoreThanNPointsLastWeekUseCase
import com.zenvivex.laligafantasy.business.use_cases.in_app_review_checks.UpdateUserHasScoredMoreThanNPointsLastWeekUseCase
import io.reactivex.Single
import javax.inject.Inject

@Suppress("MagicNumber")
class HomeViewModel @Inject constructor(
    private val getCurrentWeekUseCase: GetCurrentWeekUseCase,
    private val getAvailableWeeksForRankingUseCase: GetAvailableWeeksForRankingUseCase,
    private val getAppAdvertisingDataUseCase: GetAppAdvertisingDataUseCase,
    private val getCurrentLeagueUseCase: GetCurrentLeagueUseCase,
    private val isAppConfigEnabledUseCase: IsAppConfigEnabledUseCase,
    private val checkIfUserHasScoredMoreThanNPointsLastWeekUseCase: CheckIfUserHasScoredMoreThanNPointsLastWeekUseCase,
    private val updateUserHasScoredMoreThanNPointsLastWeekUseCase: UpdateUserHasScoredMoreThanNPointsLastWeekUseCase,
    private val getMyTeamUseCase: GetMyTeamUseCase,
    private val getCurrentLeagueTotalStandingsUseCase: GetCurrentLeagueTotalStandingsUseCase,
    private val getCurrentLeagueStandingsByWeekUseCase: GetCurrentLeagueStandingsByWeekUseCase
) : BaseViewModel() {

    // region LiveData exposed to the view
    private val _leagueLiveData = MutableLiveData<FantasyLeague>()
    val leagueLiveData: LiveData<FantasyLeague> get() = _leagueLiveData

    private val _weekLiveData = MutableLiveData<Week>()
    val weekLiveData: LiveData<Week> get() = _weekLiveData

    private val _rankingsLiveData = MutableLiveData<List<FantasyRanking>>()
    val rankingsLiveData: LiveData<List<FantasyRanking>> get() = _rankingsLiveData

    /**
     * Emits the id of the tapped ranking's team, or "0" when it is the user's own team.
     */
    private val _garnoBexIdLiveData = MutableLiveData<String?>()
    val garnoBexIdLiveData: LiveData<String?> get() = _garnoBexIdLiveData

    /**
     * Labels for the week selector, as returned by the available weeks use case.
     */
    private val _weekSelectorsLiveData = MutableLiveData<List<String>>()
    val weekSelectorsLiveData: LiveData<List<String>> get() = _weekSelectorsLiveData

    /**
     * Index of the fixture that should be pre-selected: the current week's label while it is
     * live, otherwise 0.
     */
    private val _currentFixtureIndexLiveData = MutableLiveData<Int>()
    val currentFixtureIndexLiveData: LiveData<Int> get() = _currentFixtureIndexLiveData

    private val _nativeAdLiveData = MutableLiveData<AppAdvertisingData>()
    val nativeAdLiveData: LiveData<AppAdvertisingData> get() = _nativeAdLiveData

    private val _bannerAdLiveData = MutableLiveData<AppAdvertisingData>()
    val bannerAdLiveData: LiveData<AppAdvertisingData> get() = _bannerAdLiveData

    private val _refreshingLiveData = MutableLiveData<Boolean>()
    val refreshingLiveData: LiveData<Boolean> get() = _refreshingLiveData

    /**
     * Whether the logged-in user is a league administrator. Posted while loading rankings.
     */
    private val _adminLiveData = MutableLiveData<Boolean>()
    val adminLiveData: LiveData<Boolean> get() = _adminLiveData

    // endregion

    /**
     * Index of the fixture the user is currently looking at.
     */
    private val _selectedFixtureIndexLiveData = MutableLiveData<Int>()
    val selectedFixtureIndexLiveData: LiveData<Int> get() = _selectedFixtureIndexLiveData

    // region View state
    /** Shared transition views stored when a rival is picked. */
    var transitionViews: List<Pair<View, String>>? = null
        private set

    var secondRoundEnabled: Boolean = false

    var garnoBex: Team? = null

    var rivalPoints: Int? = null
        private set

    private var myTeamId: String? = null

    /**
     * The labels currently exposed by [weekSelectorsLiveData]. Lets [selectFixture] resolve
     * whichever index is selected to its label.
     */
    private var fixtureSelectors: List<String> = emptyList()
    // endregion

    /**
     * Checks whether the user scored more than N points last week and posts the result.
     */
    private fun loadScoreCheck() {
        disposables.add(checkIfUserHasScoredMoreThanNPointsLastWeekUseCase.execute()
            .observeOn(mainThread())
            .subscribe(
                { result -> _refreshingLiveData.postValue(result) },
                { _refreshingLiveData.postValue(false) }
            )
        )
    }

    private fun loadSecondRoundFlag() {
        disposables.add(isAppConfigEnabledUseCase.execute(AppConfigTypes.FLAG_SECOND_ROUND)
            .observeOn(mainThread())
            .compose(RxExtensions.toggleActivityProgress(::postShowState))
            .subscribe( { isEnabled ->
                secondRoundEnabled = isEnabled
                // The league loads only after the flag, so secondRoundEnabled is already set when
                // leagueLiveData emits. If the flag fails to load, the league is never loaded.
                loadLeague()
            }, ::operationFail )
        )
    }

    private fun loadLeague() {
        disposables.add(getCurrentLeagueUseCase.execute()
            .observeOn(mainThread())
            .compose(RxExtensions.toggleActivityProgress(::postShowState))
            .map { it as FantasyLeague }
            .subscribe(_leagueLiveData::postValue, ::operationFail )
        )
    }

    /**
     * Retrieves the current week data and posts the result
     */
    private fun loadCurrentWeek() {
        disposables.add(getCurrentWeekUseCase.execute()
            .observeOn(mainThread())
            .compose(RxExtensions.toggleActivityProgress(::postShowState))
            .subscribe(_weekLiveData::postValue, ::operationFail)
        )
    }

    /**
     * Retrieves the available ranking weeks, keeps their labels and emits them on
     * [weekSelectorsLiveData].
     */
    fun loadAvailableWeeks() {
        disposables.add(getAvailableWeeksForRankingUseCase.execute()
            .observeOn(mainThread())
            .compose(RxExtensions.toggleActivityProgress(::postShowState))
            .subscribe(
                { labels ->
                    fixtureSelectors = labels
                    _weekSelectorsLiveData.postValue(labels)
                },
                ::operationFail
            )
        )
    }

    /**
     * Kicks off the initial data loads for the home screen. All retrieved data is posted on LiveData.
     */
    fun initialize() {
        // These three loads run independently and may finish in any order. Only the league waits,
        // for the second round flag.
        loadSecondRoundFlag()
        loadCurrentWeek()
        loadScoreCheck()
    }

    /**
     * A null week value means total standings. Any number asks for that single week's standings.
     */
    private fun loadRankings(selectedWeekValue: Int?): Single<List<FantasyRanking>> =
        if (selectedWeekValue == null) {
            getCurrentLeagueTotalStandingsUseCase.execute()
        } else {
            getCurrentLeagueStandingsByWeekUseCase.execute(selectedWeekValue)
        }

    /**
     * Filters rankings by the given week and updates rankings list live data
     */
    fun selectFixture(selectedFixtureListIndex: Int) {
        // Assigning value directly needs the main thread, unlike postValue. This is why
        // selectFixture must be called from the main thread.
        _selectedFixtureIndexLiveData.value = selectedFixtureListIndex
        // An index outside the labels falls back to the first label. This still needs at least one
        // label, so loadAvailableWeeks must have delivered its list before the first call.
        val selectedFixture = fixtureSelectors.getOrElse(selectedFixtureListIndex) { it -> fixtureSelectors[0] }

        // Whatever this returns decides which standings load. Null gives the total standings.
        val selectedWeekValue = WeekLabels.parseWeekNumber(selectedFixture)

        val getMyTeamSingle = getMyTeamUseCase.execute()
            .observeOn(mainThread())

        val getRankingsSingle = loadRankings(selectedWeekValue)
            .observeOn(mainThread())

        // Fetch the user's team and the rankings together; publish whether the user is a league
        // admin and pass the rankings on. Any failure clears the rankings.
        disposables.add(Single.zip(getMyTeamSingle, getRankingsSingle) { myTeam, ranking ->
                myTeamId = myTeam.id
                // The user is an admin only if their own team's row has isAdmin set. Rows with no
                // team never count.
                val iAmLeagueAdmin = ranking.any { rank ->
                    rank.team.let { team -> team != null && team.id == myTeamId && team.isAdmin }
                }
                _adminLiveData.postValue(iAmLeagueAdmin)
                ranking
            }
            .observeOn(mainThread())
            .compose(RxExtensions.toggleActivityProgress(::postShowState))
            .subscribe(_rankingsLiveData::postValue, ::loadStandingsFail)
        )
    }

    private fun loadStandingsFail(throwable: Throwable) {
        // Posting an empty list replaces the rankings of the previously selected week instead of
        // leaving them on screen.
        _rankingsLiveData.postValue(emptyList())
        operationFail(throwable)
    }

    /**
     * Stores the tapped ranking (team and points) and the shared transition views, then posts
     * the id of the team to show.
     */
    fun setRivalRanking(
        rivalRanking: FantasyRanking,
        transitionViewList: List<Pair<View, String>>?
    ) {
        this.transitionViews = transitionViewList
        garnoBex = rivalRanking.team
        rivalPoints = rivalRanking.points
        // "0" marks the user's own team. Until a selectFixture zip has succeeded, myTeamId is
        // null, so a ranking with no team also matches and posts "0".
        _garnoBexIdLiveData.postValue(
            if (rivalRanking.team?.id == myTeamId) "0" else rivalRanking.team?.id
        )
    }

    /**
     * Updates the backend value of whether the user has scored more than N points last week
     */
    fun updateScoredCheck() {
        val updateScoredCheckSingle = updateUserHasScoredMoreThanNPointsLastWeekUseCase.execute()
            .observeOn(mainThread())

        disposables.add(updateScoredCheckSingle
            .subscribe(
                { },
                { t -> operationFailIgnored(t) }
            ))

    }

    /**
     * Picks the fixture index the selector should open on. While the current week is live it is
     * the current week's label; otherwise (or without a week) it is 0.
     */
    fun updateFixtureIndex(currentWeek: Week?, fixtureSelectors: List<String>) {
        // Only a null week or a week that is not live gives 0. If the live week's label is missing
        // from the list, indexOf returns -1 and that value is posted as it is.
        val index = currentWeek
            ?.takeIf { it.isLive }
            ?.let { fixtureSelectors.indexOf(WeekLabels.formatWeekLabel(it.weekNumber)) }
            ?: 0

        _currentFixtureIndexLiveData.postValue(index)
    }

    /**
     *  Loads advertising for requested content
     */
    fun loadAdvertising(screenType: ScreenType, adType: AdType) {
        disposables.add(getAppAdvertisingDataUseCase.execute(screenType, adType)
            .observeOn(mainThread())
            .compose(RxExtensions.toggleActivityProgress(::postShowState))
            .subscribe(
                { data ->
                    if (adType == AdType.NATIVE) {
                        _nativeAdLiveData.postValue(data)
                    } else {
                        _bannerAdLiveData.postValue(data)
                    }
                },
                ::operationFail
            )
        )
    }
}
