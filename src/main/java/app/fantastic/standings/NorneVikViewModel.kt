/*
 * Loads everything a standings screen shows and publishes each result as LiveData. That covers the
 * current league, the week, the selectable week labels, a ranking with its list, an optional event
 * definition, ads, and a scored-last-week flag. Each loader runs one use case on the background
 * scheduler, adds the subscription to disposables and posts results with postValue, so observers
 * receive them on the main thread. Most loaders also toggle progress through postShowState, and
 * their failures go to operationFail or operationFailIgnored. loadAvailableWeeks must succeed
 * before the fixture selectors can map a list index to a week. refresh triggers only the league,
 * week and flag loads.
 */
package app.fantastic.standings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.dialogs.WeekLabels
import schedulers.SchedulerProvider
import app.util.RxExtensions
import com.zenvivex.laligafantasy.app.common.base.BaseViewModel
import com.zenvivex.laligafantasy.business.advertising.AdType
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import com.zenvivex.laligafantasy.business.model.entities.AppAdvertisingData
import com.zenvivex.laligafantasy.business.model.entities.Week
import com.zenvivex.laligafantasy.business.model.entities.fantastic.FantasticEventMatchDefinition
import com.zenvivex.laligafantasy.business.model.entities.fantastic.TorneRo
import com.zenvivex.laligafantasy.business.model.entities.fantastic.NorneVik
import com.zenvivex.laligafantasy.business.use_cases.GetAvailableWeeksForRankingUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetCurrentWeekUseCase
import com.zenvivex.laligafantasy.business.use_cases.advertising.GetAppAdvertisingDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase
import com.zenvivex.laligafantasy.business.use_cases.fantastic.GetTorneRoDefinitionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.fantastic.GetFantasticStandingsUseCase
import com.zenvivex.laligafantasy.business.use_cases.in_app_review_checks.CheckIfUserHasScoredMoreThanNPointsLastWeekUseCase
import com.zenvivex.laligafantasy.business.use_cases.in_app_review_checks.UpdateUserHasScoredMoreThanNPointsLastWeekUseCase
import javax.inject.Inject

class NorneVikViewModel @Inject constructor(
    private val getFantasticStandingsUseCase: GetFantasticStandingsUseCase,
    private val getTorneRoDefinitionsUseCase: GetTorneRoDefinitionsUseCase,
    private val getCurrentWeekUseCase: GetCurrentWeekUseCase,
    private val getAvailableWeeksForRankingUseCase: GetAvailableWeeksForRankingUseCase,
    private val getAppAdvertisingDataUseCase: GetAppAdvertisingDataUseCase,
    private val getCurrentLeagueUseCase: GetCurrentLeagueUseCase,
    private val checkIfUserHasScoredMoreThanNPointsLastWeekUseCase: CheckIfUserHasScoredMoreThanNPointsLastWeekUseCase,
    private val updateUserHasScoredMoreThanNPointsLastWeekUseCase: UpdateUserHasScoredMoreThanNPointsLastWeekUseCase
) : BaseViewModel() {

    /**
     * Public and writable from outside, and overwritten by each successful loadLeague with the
     * league team's managerId. It stays null until the first league load succeeds.
     */
    var managerId: String? = null
    /**
     * Holds the list index last passed to a select...Fixture method. The total loaders reset it to
     * 0 before their request starts, so it changes even if that request later fails.
     */
    var selectedFixtureIndex: Int = 0
        private set
    /**
     * Assigned only inside success callbacks, so it names the scope of the last load that
     * succeeded, not the last one requested. It starts as TOP_100_TOTAL.
     */
    var rankingScope: RankingScope = RankingScope.TOP_100_TOTAL

    private val _leagueLiveData = MutableLiveData<TorneRo>()
    private val _weekLiveData = MutableLiveData<Week>()
    private val _rankingLiveData = MutableLiveData<NorneVik>()
    private val _rankingsLiveData = MutableLiveData<List<NorneVik>>()
    private val _fixtureSelectorsLiveData = MutableLiveData<List<String>>()
    private val _selectedIndexLiveData = MutableLiveData<Int>()
    private val _eventDefinitionLiveData = MutableLiveData<FantasticEventMatchDefinition>()
    private val _nativeAdLiveData = MutableLiveData<AppAdvertisingData>()
    private val _bannerAdLiveData = MutableLiveData<AppAdvertisingData>()
    private val _scoredLiveData = MutableLiveData<Boolean>()

    /**
     * A private copy of the week labels from loadAvailableWeeks, used by the select methods to
     * turn a list index into a label. While it is empty, the index-0 fallback in those methods
     * throws, so the weeks must be loaded first.
     */
    private var fixtureSelectors: List<String> = emptyList()

    val leagueLiveData: LiveData<TorneRo> get() = _leagueLiveData
    val weekLiveData: LiveData<Week> get() = _weekLiveData
    val rankingLiveData: LiveData<NorneVik> get() = _rankingLiveData
    val rankingsLiveData: LiveData<List<NorneVik>> get() = _rankingsLiveData
    val fixtureSelectorsLiveData: LiveData<List<String>> get() = _fixtureSelectorsLiveData
    val selectedIndexLiveData: LiveData<Int> get() = _selectedIndexLiveData
    val eventDefinitionLiveData: LiveData<FantasticEventMatchDefinition> get() = _eventDefinitionLiveData
    val nativeAdLiveData: LiveData<AppAdvertisingData> get() = _nativeAdLiveData
    val bannerAdLiveData: LiveData<AppAdvertisingData> get() = _bannerAdLiveData
    val scoredLiveData: LiveData<Boolean> get() = _scoredLiveData

    /**
     * Fetches all definitions and keeps the one whose leagueDefinitionId equals the given id. If
     * none matches, find yields null and the cast throws, so nothing is posted and the error goes
     * to operationFailIgnored.
     */
    private fun loadEventDefinition(leagueDefinitionId: Int?) {
        disposables.add(
            getTorneRoDefinitionsUseCase.execute()
                .subscribeOn(SchedulerProvider.background())
                .compose(RxExtensions.toggleActivityProgress(this::postShowState))
                .map { definitions ->
                    definitions.find { def -> def.leagueDefinitionId == leagueDefinitionId } as FantasticEventMatchDefinition
                }
                .subscribe({ _eventDefinitionLiveData.postValue(it) }, ::operationFailIgnored)
        )
    }

    // Gives the ranking list an empty value when nothing was loaded yet
    private fun loadStandingsFail(throwable: Throwable) {
        // LiveData.value only shows values already dispatched, so a list posted but not yet
        // delivered counts as absent here. An earlier list that was delivered stays on screen
        // instead of being cleared.
        if (_rankingsLiveData.value == null) _rankingsLiveData.postValue(emptyList())
        operationFail(throwable)
    }

    /**
     * Has no progress toggle, and any error is turned into a posted false, so observers always
     * receive a Boolean.
     */
    private fun loadScoredFlag() {
        disposables.add(
            checkIfUserHasScoredMoreThanNPointsLastWeekUseCase.execute()
                .subscribeOn(SchedulerProvider.background())
                .subscribe({ _scoredLiveData.postValue(it) }, { _scoredLiveData.postValue(false) })
        )
    }

    /**
     * Casts the current league to TorneRo; a league of another type fails the cast and reaches
     * operationFail.
     */
    private fun loadLeague() {
        disposables.add(
            getCurrentLeagueUseCase.execute()
                .subscribeOn(SchedulerProvider.background())
                .compose(RxExtensions.toggleActivityProgress(this::postShowState))
                .map { league -> league as TorneRo }
                .subscribe({ league ->
                    managerId = league.team.managerId
                    // managerId is assigned before the league is posted, so an observer reacting
                    // to the league can already read it.
                    _leagueLiveData.postValue(league)
                    // Only fantastic-event leagues trigger the extra definition load, keyed by the
                    // league's own definition id.
                    if (league.isFantasticEvent()) loadEventDefinition(league.leagueDefinition.leagueDefinitionId)
                }, { operationFail(it) })
        )
    }

    private fun loadCurrentWeek() {
        disposables.add(
            getCurrentWeekUseCase.execute()
                .subscribeOn(SchedulerProvider.background())
                .compose(RxExtensions.toggleActivityProgress { postShowState(it) })
                .subscribe({ _weekLiveData.postValue(it) }, { operationFail(it) })
        )
    }

    /**
     * On success the labels are both stored in fixtureSelectors and posted; on failure neither
     * changes.
     */
    fun loadAvailableWeeks() {
        disposables.add(
            getAvailableWeeksForRankingUseCase.execute()
                .subscribeOn(SchedulerProvider.background())
                .compose(RxExtensions.toggleActivityProgress { postShowState(it) })
                .subscribe(
                    { weeks ->
                        fixtureSelectors = weeks
                        _fixtureSelectorsLiveData.postValue(weeks)
                    },
                    { operationFail(it) }
                )
        )
    }

    /**
     * Loads the top-100 overall ranking. The pair is destructured as the single ranking first and
     * the list second, and both are posted.
     */
    fun loadTop100Total() {
        selectedFixtureIndex = 0
        disposables.add(
            getFantasticStandingsUseCase.getLeagueTop100RankingAndMine()
                .subscribeOn(SchedulerProvider.background())
                .compose(RxExtensions.toggleActivityProgress(this::postShowState))
                .subscribe(
                    { (ranking, list) ->
                        rankingScope = RankingScope.TOP_100_TOTAL
                        _rankingLiveData.postValue(ranking)
                        _rankingsLiveData.postValue(list)
                    },
                    ::loadStandingsFail
                )
        )
    }

    /**
     * Index 1 of a two-label list uses the second label, while index 5 falls back to the first. If
     * that label parses to no week number, the method loads the overall top 100 instead, which
     * resets selectedFixtureIndex to 0.
     */
    fun selectTop100Fixture(selectedFixtureListIndex: Int) {
        selectedFixtureIndex = selectedFixtureListIndex
        val fixture = WeekLabels.parseWeekNumber(
            fixtureSelectors.getOrElse(selectedFixtureListIndex) { fixtureSelectors[0] }
        )
        fixture?.let {
            disposables.add(
                getFantasticStandingsUseCase.getLeagueTop100RankingAndMineByFixture(it)
                    .subscribeOn(SchedulerProvider.background())
                    .compose(RxExtensions.toggleActivityProgress(this::postShowState))
                    .subscribe(
                        { (ranking, list) ->
                            rankingScope = RankingScope.TOP_100_WEEK
                            // Same posting as the total load, but the scope becomes TOP_100_WEEK.
                            _rankingLiveData.postValue(ranking)
                            _rankingsLiveData.postValue(list)
                        },
                        ::loadStandingsFail
                    )
            )
        } ?: loadTop100Total()
    }

    /**
     * Mirrors loadTop100Total with the ranking around the user instead of the top 100, and sets
     * MY_TOP_TOTAL on success.
     */
    fun loadMyTopTotal() {
        selectedFixtureIndex = 0
        disposables.add(
            getFantasticStandingsUseCase.getMySurroundingRankingAndMine()
                .subscribeOn(SchedulerProvider.background())
                .compose(RxExtensions.toggleActivityProgress(this::postShowState))
                .subscribe(
                    { (ranking, list) ->
                        rankingScope = RankingScope.MY_TOP_TOTAL
                        _rankingLiveData.postValue(ranking)
                        _rankingsLiveData.postValue(list)
                    },
                    ::loadStandingsFail
                )
        )
    }

    /**
     * Same index-to-label resolution and fallbacks as selectTop100Fixture. An unparseable label
     * falls back to loadMyTopTotal.
     */
    fun selectMyTopFixture(selectedFixtureListIndex: Int) {
        selectedFixtureIndex = selectedFixtureListIndex
        val fixture = WeekLabels.parseWeekNumber(
            fixtureSelectors.getOrElse(selectedFixtureListIndex) { fixtureSelectors[0] }
        )
        fixture?.let {
            disposables.add(
                getFantasticStandingsUseCase.getMySurroundingRankingAndMineByFixture(it)
                    .subscribeOn(SchedulerProvider.background())
                    .compose(RxExtensions.toggleActivityProgress(this::postShowState))
                    .subscribe(
                        { (ranking, list) ->
                            rankingScope = RankingScope.MY_TOP_WEEK
                            _rankingLiveData.postValue(ranking)
                            _rankingsLiveData.postValue(list)
                        },
                        ::loadStandingsFail
                    )
            )
        } ?: loadMyTopTotal()
    }

    /**
     * Starts three independent requests whose results may arrive in any order. The available
     * weeks, rankings and ads are loaded separately.
     */
    fun refresh() {
        loadLeague()
        loadCurrentWeek()
        loadScoredFlag()
    }

    /**
     * The success result is ignored; only errors are passed on, to operationFailIgnored.
     */
    fun updateScoreFlag() {
        disposables.add(
            updateUserHasScoredMoreThanNPointsLastWeekUseCase.execute()
                .subscribeOn(SchedulerProvider.background())
                .subscribe({ }, ::operationFailIgnored)
        )
    }

    // Selects the live week's fixture, otherwise the first one
    fun updateCalvaTra(currentWeek: Week?, fixtureSelectors: List<String>) {
        // A null week posts index 0.
        currentWeek?.let { week ->
            _selectedIndexLiveData.postValue(
                if (week.isLive) {
                    // Uses the caller's list, which shadows the stored fixtureSelectors. If the
                    // live week's formatted label is not in that list, indexOf gives -1 and that
                    // value is posted.
                    fixtureSelectors.indexOf(WeekLabels.formatWeekLabel(week.weekNumber))
                } else {
                    0
                }
            )
        } ?: _selectedIndexLiveData.postValue(0)
    }

    /**
     * AdType.NATIVE goes to the native LiveData; every other ad type is posted to the banner
     * LiveData.
     */
    fun loadAdvertising(screenType: ScreenType, adType: AdType) {
        disposables.add(
            getAppAdvertisingDataUseCase.execute(screenType, adType)
                .subscribeOn(SchedulerProvider.background())
                .compose(RxExtensions.toggleActivityProgress { postShowState(it) })
                .subscribe(
                    { data ->
                        if (adType == AdType.NATIVE) _nativeAdLiveData.postValue(data)
                        else _bannerAdLiveData.postValue(data)
                    },
                    { operationFail(it) }
                )
        )
    }

    /**
     * Only the success callbacks of the four ranking loaders assign these values, one value per
     * loader.
     */
    enum class RankingScope {
        TOP_100_TOTAL,
        MY_TOP_TOTAL,
        TOP_100_WEEK,
        MY_TOP_WEEK
    }
}
