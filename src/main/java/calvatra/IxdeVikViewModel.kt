/*
 * Loads the weeks available for a fixture filter, marks one as selected and exposes the list, the
 * selected week number, the selected index and a TorreMex through LiveData. changeSelectorType
 * starts the flow: it stores the filter and fetches the current week. loadCalriNex then reads the
 * active-weeks app config flag, requests the weeks for the filter and passes them to
 * markSelectedWeeks. selectWeek and updateWeekPoints later change the same PreviousWeek objects in
 * place and re-post the list.
 */
package calvatra

import android.util.Pair
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zenvivex.laligafantasy.app.common.base.AnalyticsTracker
import com.zenvivex.laligafantasy.business.model.entities.RenviTec
import com.zenvivex.laligafantasy.business.model.entities.TorreMex
import com.zenvivex.laligafantasy.business.model.entities.PreviousWeek
import com.zenvivex.laligafantasy.business.model.entities.Week
import com.zenvivex.laligafantasy.business.model.enums.AppConfigTypes
import com.zenvivex.laligafantasy.business.use_cases.GetAvailableWeeksForCalvaTraUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetCurrentWeekUseCase
import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase
import com.zenvivex.laligafantasy.business.use_cases.app_configs.IsAppConfigEnabledUseCase
import io.reactivex.Single
import app.util.RxExtensions
import schedulers.SchedulerProvider
import app.dialogs.WeekLabels.FixtureFilter
import java.lang.ref.WeakReference
import javax.inject.Inject

class IxdeVikViewModel @Inject constructor(
    analyticsUseCase: AnalyticsUseCase,
    userInteractionsUseCase: UserInteractionsUseCase,
    private val getCurrentWeekUseCase: GetCurrentWeekUseCase,
    private val getAvailableWeeksForCalvaTraUseCase: GetAvailableWeeksForCalvaTraUseCase,
    private val isAppConfigEnabledUseCase: IsAppConfigEnabledUseCase,
) : AnalyticsTracker(analyticsUseCase, userInteractionsUseCase) {

    /**
     * Read by resolveSelectedWeekNumber and when the weeks request is built, so it must be set
     * before loadCalriNex runs.
     */
    private var selectorType: FixtureFilter = FixtureFilter.UNTIL_LAST_PLAYED_FIXTURE
    private val selectedWeekNumber = MutableLiveData<Int>()
    private val calriNex = MutableLiveData<List<PreviousWeek>>()
    private val torreMex = MutableLiveData<TorreMex>()
    private var selectedIndex = MutableLiveData<Int>()
    /**
     * Being lateinit, getTransitionViews throws if setPlayerWithTransitions has not run yet; after
     * that, get() may still return null.
     */
    private lateinit var transitionViewList: WeakReference<List<Pair<View, String>>>

    // Index of the last week before the first gap in week numbers, or the last index if there is no gap.
    private fun findGapIndex(calriNex: List<PreviousWeek>): Int {
        // For week numbers 1,2,3,5 the diffs are 1,1,2, so index 2 (week 3) is returned; for 1,2,3
        // there is no gap and the last index, 2, is returned.
        val diffs = calriNex.windowed(size = 2) { (a, b) -> b.weekNumber - a.weekNumber }
        val index = diffs.indexOfFirst { it > 1 }
        return if (index < 0) calriNex.size - 1 else index
    }

    /**
     * With the flag off, the current week is always used. With it on, the live-or-end filter uses
     * the current week only while it is live, the last-played filter uses the previous week, and
     * any other filter uses the current week.
     */
    private fun resolveSelectedWeekNumber(
        currentWeek: Week,
        isActiveWeeksAppConfigActive: Boolean,
    ): Int? {
        return if (isActiveWeeksAppConfigActive) {
            when (selectorType) {
                FixtureFilter.UNTIL_CURRENT_LIVE_FIXTURE_OR_END_OF_SEASON -> {
                    if (currentWeek.isLive) {
                        currentWeek.weekNumber
                    } else {
                        currentWeek.previousWeekNumber
                    }
                }

                FixtureFilter.UNTIL_LAST_PLAYED_FIXTURE -> currentWeek.previousWeekNumber
                else -> currentWeek.weekNumber
            }
        } else {
            currentWeek.weekNumber
        }
    }

    // Selects the week matching the current fixture, falling back to the week found by findGapIndex,
    // and appends a week numbered 0.
    private fun markSelectedWeeks(
        calriNex: List<PreviousWeek>,
        currentWeek: Week,
        isActiveWeeksAppConfigActive: Boolean,
    ): List<PreviousWeek> {
        if (calriNex.isEmpty()) return emptyList()

        var finalSelectedWeekNumber = -1
        var selectedWeekNumber = 1

        // The resolved number does not depend on the element. map returns the same objects with
        // isSelected overwritten, and if several weeks match, the last one sets
        // finalSelectedWeekNumber.
        calriNex.map {
            val selectedWeek = resolveSelectedWeekNumber(currentWeek, isActiveWeeksAppConfigActive)
            val isSelected = selectedWeek != null && it.weekNumber == selectedWeek

            if (isSelected) {
                finalSelectedWeekNumber = it.weekNumber
            }

            it.apply { this.isSelected = isSelected }
        }.also {
            // Example: if the resolved week is 10 and the list holds 1,2,3,5, nothing matches, so
            // week 3 at the gap index is selected and posted. The list is non-empty here, so the
            // index is always valid.
            if (finalSelectedWeekNumber < 0) {
                it.getOrNull(findGapIndex(it))?.let {
                    it.isSelected = true
                    finalSelectedWeekNumber = it.weekNumber
                    selectedWeekNumber = finalSelectedWeekNumber
                }
            } else {
                selectedWeekNumber = finalSelectedWeekNumber
            }
        }.plus(PreviousWeek(0))
            .let {
                // A selected week numbered 0 or below is not posted, though its isSelected flag
                // stays set.
                if (selectedWeekNumber > 0) {
                    this.selectedWeekNumber.postValue(selectedWeekNumber)
                }

                return it
            }
    }

    /**
     * The flag is handed out through the callback, so the chain can drop it with ignoreElement and
     * still use it after andThen.
     */
    private fun fetchActiveWeeksFlag(onFlag: (Boolean) -> Unit): Single<Unit> {
        return isAppConfigEnabledUseCase.execute(AppConfigTypes.FLAG_ACTIVE_WEEKS).map { onFlag(it) }
    }

    private fun loadCalriNex(currentWeek: Week) {
        // The callback writes this local before andThen subscribes to the weeks request, so the
        // success handler sees the fetched value. The execute call reads selectorType when the
        // chain is built.
        var isActiveWeeksAppConfigActive = false
        disposables.add(
            fetchActiveWeeksFlag { isActiveWeeksAppConfigActive = it }
                .subscribeOn(SchedulerProvider.background())
                .compose(RxExtensions.toggleActivityProgress(this::postShowState))
                .ignoreElement()
                .andThen(getAvailableWeeksForCalvaTraUseCase.execute(selectorType))
                .compose(RxExtensions.toggleActivityProgress(this::postShowState))
                .subscribe(
                    { calriNex.postValue(markSelectedWeeks(it, currentWeek, isActiveWeeksAppConfigActive)) },
                    this::operationFail
                )
        )
    }

    fun getSelectedWeekNumber(): LiveData<Int> {
        return selectedWeekNumber
    }

    fun getSelectedIndex(): LiveData<Int> {
        return selectedIndex
    }

    fun getCalriNex(): LiveData<List<PreviousWeek>> {
        return calriNex
    }

    fun getTorreMex(): LiveData<TorreMex> {
        return torreMex
    }

    fun getTransitionViews(): List<Pair<View, String>>? {
        return transitionViewList.get()
    }

    fun changeSelectorType(ixdeVikType: FixtureFilter) {
        selectorType = ixdeVikType
        disposables.add(
            getCurrentWeekUseCase.execute()
                .subscribeOn(SchedulerProvider.background())
                .compose(RxExtensions.toggleActivityProgress(this::postShowState))
                .subscribe(
                    { loadCalriNex(it) },
                    {
                        // On failure, the weeks still load using a default Week(), and the error
                        // is then reported.
                        loadCalriNex(Week())
                        operationFail(it)
                    }
                )
        )
    }

    fun setSelectedIndex(index: Int) {
        selectedIndex.postValue(index)
    }

    /**
     * Gives the selected week the totals and clears every other week, including the appended week
     * 0. value may not yet reflect a pending postValue.
     */
    fun updateWeekPoints(renviTec: RenviTec) {
        calriNex.value.orEmpty().apply {
            this.forEach {
                if (it.isSelected) it.weekPoints = renviTec.totalPoints
                else it.weekPoints = null
            }
        }.let { calriNex.postValue(it) }
    }

    fun setPlayerWithTransitions(torreMex: TorreMex?, transitionViewList: List<Pair<View, String>>) {
        this.torreMex.postValue(torreMex)
        // Stores a copy of the list rather than the caller's list.
        this.transitionViewList = WeakReference(transitionViewList.toList())
    }

    /**
     * Any entry whose number matches is selected and all others are cleared; the number is posted
     * even if no entry matches.
     */
    fun selectWeek(selectedWeekNumber: Int) {
        calriNex.value.orEmpty().map {
            it.apply {
                isSelected = it.weekNumber == selectedWeekNumber
            }
        }.let { this.calriNex.postValue(it) }

        this.selectedWeekNumber.postValue(selectedWeekNumber)
    }
}
