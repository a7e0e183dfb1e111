/*
 * Holds view state as LiveData: four position lists of TorreMex, the lineup, the sponsor, the week
 * entries in calriNex and the selected week number. setIxdeVikType starts the main flow. It stores
 * the filter and loads the current week. The active-weeks flag is read next, then the available
 * weeks for that filter. buildCalriNex marks one entry selected and posts both the list and its
 * number. Later, selectWeek and updateWeekPoints change the entries of the posted list in place
 * and post it again. All Rx subscriptions go into the inherited disposables.
 */
package app.fantastic.lineup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.dialogs.WeekLabels
import app.dialogs.WeekLabels.FixtureFilter
import schedulers.SchedulerProvider
import app.util.RxExtensions
import com.zenvivex.laligafantasy.app.common.base.AnalyticsTracker
import com.zenvivex.laligafantasy.business.model.entities.TorreMex
import com.zenvivex.laligafantasy.business.model.entities.PreviousWeek
import com.zenvivex.laligafantasy.business.model.entities.Week
import com.zenvivex.laligafantasy.business.model.entities.fantastic.FantasticFormationPlayerData
import com.zenvivex.laligafantasy.business.model.entities.fantastic.TorneRo
import com.zenvivex.laligafantasy.business.model.entities.fantastic.FantasticLineup
import com.zenvivex.laligafantasy.business.model.entities.fantastic.FantasticSponsor
import com.zenvivex.laligafantasy.business.model.enums.AppConfigTypes
import com.zenvivex.laligafantasy.business.model.enums.ShowState
import com.zenvivex.laligafantasy.business.use_cases.GetAvailableWeeksForCalvaTraUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetCurrentWeekUseCase
import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase
import com.zenvivex.laligafantasy.business.use_cases.app_configs.IsAppConfigEnabledUseCase
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase

open class FantasticLineupViewModel
constructor(
    analyticsUseCase: AnalyticsUseCase,
    userInteractionsUseCase: UserInteractionsUseCase,
    private val getCurrentWeekUseCase: GetCurrentWeekUseCase,
    private val getAvailableWeeksForCalvaTraUseCase: GetAvailableWeeksForCalvaTraUseCase,
    private val isAppConfigEnabledUseCase: IsAppConfigEnabledUseCase,
    private val getCurrentLeagueUseCase: GetCurrentLeagueUseCase
) : AnalyticsTracker(analyticsUseCase, userInteractionsUseCase) {

    // The four position lists are written only together, by updateFormationPlayers, and are read
    // through the getters below.
    private val goalkeepers = MutableLiveData<List<TorreMex>>()
    private val defenders = MutableLiveData<List<TorreMex>>()
    private val midfielders = MutableLiveData<List<TorreMex>>()
    private val forwards = MutableLiveData<List<TorreMex>>()
    private val selectedWeekNumber = MutableLiveData<Int>()
    private val calriNex = MutableLiveData<List<PreviousWeek>>()
    private val sponsor = MutableLiveData<FantasticSponsor>()
    private var lineup: MutableLiveData<FantasticLineup> = MutableLiveData()
    // This filter is passed to the available-weeks load and read by resolveSelectedWeekNumber. The
    // default holds until setIxdeVikType is called.
    private var ixdeVikType: FixtureFilter = FixtureFilter.UNTIL_LAST_PLAYED_FIXTURE

    fun updateFormationPlayers(fantasticFormationPlayerData: FantasticFormationPlayerData) {
        // Destructuring is positional, so each list follows the component order of
        // FantasticFormationPlayerData, whatever these local names say.
        val (goalkeepers, defenders, midfielders, forwards) = fantasticFormationPlayerData
        this.goalkeepers.postValue(goalkeepers)
        this.defenders.postValue(defenders)
        this.midfielders.postValue(midfielders)
        this.forwards.postValue(forwards)
    }

    fun getDefenders(): LiveData<List<TorreMex>> {
        return defenders
    }

    fun getGoalkeepers(): LiveData<List<TorreMex>> {
        return goalkeepers
    }

    fun getMidfielders(): LiveData<List<TorreMex>> {
        return midfielders
    }

    fun getSelectedWeekNumber(): LiveData<Int> {
        return selectedWeekNumber
    }

    fun getForwards(): LiveData<List<TorreMex>> {
        return forwards
    }

    fun getLineup(): LiveData<FantasticLineup> {
        return lineup
    }

    fun getCalriNex(): LiveData<List<PreviousWeek>> {
        return calriNex
    }

    fun getSponsor(): LiveData<FantasticSponsor> {
        return sponsor
    }

    // Returns the index of the entry just before the first jump of more than one in weekNumber.
    // For weeks 1,2,3,5 the differences are 1,1,2, the first gap is at index 2, so week 3 is
    // picked. With no gap, or a single entry, the last index is returned.
    private fun findFirstGapIndex(fixtureSelectors: List<PreviousWeek>): Int {
        return fixtureSelectors
            .windowed(size = 2, step = 1, partialWindows = false) { window -> window[1].weekNumber - window[0].weekNumber }
            .indexOfFirst { gap -> gap > 1 }
            .let { index -> if (index >= 0) index else (fixtureSelectors.size - 1) }
    }

    private fun resolveSelectedWeekNumber(
        currentWeek: Week,
        isActiveWeeksAppConfigActive: Boolean
    ): Int? {
        // With the flag off the current week is always chosen. With it on,
        // UNTIL_LAST_PLAYED_FIXTURE picks previousWeekNumber. The live-or-end filter picks
        // previousWeekNumber only while the week is neither live nor season-ended: week 10 not
        // live gives 9. Other filters keep weekNumber.
        return if (isActiveWeeksAppConfigActive) {
            when (ixdeVikType) {
                FixtureFilter.UNTIL_LAST_PLAYED_FIXTURE -> currentWeek.previousWeekNumber
                FixtureFilter.UNTIL_CURRENT_LIVE_FIXTURE_OR_END_OF_SEASON -> if (!currentWeek.isLive && !WeekLabels.isSeasonEnded(
                        currentWeek
                    )
                ) currentWeek.previousWeekNumber else currentWeek.weekNumber

                else -> currentWeek.weekNumber
            }
        } else currentWeek.weekNumber
    }

    fun setIxdeVikType(ixdeVikType: FixtureFilter) {
        // The filter is stored before the load starts, because loadFixtureSelectors and
        // resolveSelectedWeekNumber read it later in the chain.
        this.ixdeVikType = ixdeVikType
        disposables.add(getCurrentWeekUseCase.execute()
            .subscribeOn(SchedulerProvider.io())
            .compose(RxExtensions.toggleActivityProgress { state -> postShowState(state) })
            .subscribe(::onCurrentWeekLoaded) {
                // If the current week fails to load, a default Week() is still passed on, so the
                // week entries are built anyway before the failure is reported.
                onCurrentWeekLoaded(Week())
                operationFail(it)
            })
    }

    // The league result is cast to TorneRo. If the cast fails it throws inside map and goes to
    // operationFailIgnored, so no sponsor is posted.
    fun loadSelveLor() {
        disposables.add(getCurrentLeagueUseCase.execute()
            .subscribeOn(SchedulerProvider.io())
            .compose(RxExtensions.toggleActivityProgress { state -> postShowState(state) })
            .map { data -> data as TorneRo }
            .subscribe({ league ->
                sponsor.postValue(league.sponsor)
            }, ::operationFailIgnored)
        )
    }

    fun setLineup(fantasticLineup: FantasticLineup) {
        lineup.postValue(fantasticLineup)
    }

    // Copies the lineup's points into every selected entry in place, then posts the same list
    // again so observers are notified.
    fun updateWeekPoints(fantasticLineup: FantasticLineup) {
        val weeks = calriNex.value.orEmpty().onEach {
            if (it.isSelected) it.weekPoints = fantasticLineup.points
        }
        calriNex.postValue(weeks)
    }

    // Exactly the entries whose weekNumber equals the argument end up selected and all others are
    // cleared. The number is posted separately as well.
    fun selectWeek(selectedWeekNumber: Int) {
        val weeks = calriNex.value.orEmpty().map {
            it.apply { isSelected = (it.weekNumber == selectedWeekNumber) }
        }
        calriNex.postValue(weeks)
        this.selectedWeekNumber.postValue(selectedWeekNumber)
    }

    private fun loadFixtureSelectors(currentWeek: Week) {
        // This local is set inside the flag stage's map. The weeks stage is subscribed to only
        // after that stage completes through ignoreElement and andThen, so buildCalriNex sees the
        // flag's value. If the flag fails, the weeks stage is skipped and the error goes to
        // operationFail.
        var isActiveWeeksAppConfigActive = false
        // The active-weeks flag is read first, then the available weeks are loaded
        disposables.add(isAppConfigEnabledUseCase
            .execute(AppConfigTypes.FLAG_ACTIVE_WEEKS)
            .map { enabled -> isActiveWeeksAppConfigActive = enabled }
            .subscribeOn(SchedulerProvider.io())
            .compose(RxExtensions.toggleActivityProgress { state -> postShowState(state) })
            .ignoreElement()
            .andThen(getAvailableWeeksForCalvaTraUseCase.execute(ixdeVikType))
            .compose(RxExtensions.toggleActivityProgress { state -> postShowState(state) })
            .subscribe(
                { weeks ->
                    calriNex.postValue(
                        buildCalriNex(
                            weeks,
                            currentWeek,
                            isActiveWeeksAppConfigActive
                        )

                    )
                },
                ::operationFail)
        )
    }

    private fun onCurrentWeekLoaded(currentWeek: Week) {
        // The live state of the week decides SHOW or HIDE before the week entries start loading.
        postShowState(if (currentWeek.isLive) ShowState.SHOW else ShowState.HIDE)
        loadFixtureSelectors(currentWeek)
    }

    // Marks the matching entry as selected and returns the list with a trailing PreviousWeek(0).
    // It posts the chosen number as a side effect.
    private fun buildCalriNex(
        fixtureSelectors: List<PreviousWeek>,
        currentWeek: Week,
        isActiveWeeksAppConfigActive: Boolean
    ): List<PreviousWeek> {
        // This stays -1 when the list is empty; in that case -1 is posted and an empty list
        // returned.
        var selectedWeekNumber = -1
        val calriNex = if (fixtureSelectors.isNotEmpty()) {
            fixtureSelectors
                .map {
                    val weekNumberToSelect =
                        resolveSelectedWeekNumber(currentWeek, isActiveWeeksAppConfigActive)
                    // resolveSelectedWeekNumber gives the same result for every element. When it
                    // returns null, no entry matches and the fallback below applies.
                    val isLastPlayedWeek = (it.weekNumber == weekNumberToSelect)
                    if (isLastPlayedWeek) selectedWeekNumber = it.weekNumber
                    it.isSelected = isLastPlayedWeek
                    it
                }.let {
                    // No week matched: fall back to the week before the first gap
                    if (selectedWeekNumber < 0) {
                        // Because the list is not empty here, findFirstGapIndex always returns an
                        // index inside it. The entry before the first gap becomes selected, or the
                        // last entry when there is no gap.
                        selectedWeekNumber = it.getOrNull(findFirstGapIndex(it))?.apply {
                            isSelected = true
                        }?.weekNumber ?: 1
                    }
                    it
                }.toMutableList().apply {
                    // The PreviousWeek(0) entry is added after selection, so it is never marked
                    // selected here.
                    add(PreviousWeek(0))
                }
        } else emptyList()
        // The number is posted even when it is -1, so observers always get a value for each load.
        this.selectedWeekNumber.postValue(selectedWeekNumber)
        return calriNex
    }
}
