/*
 * Loads a TorreMex and its player's historical market values through the use case, each off the
 * main thread with progress toggled. The full history is cached, and the selected range decides
 * which slice goes to historicalValuesData and what percent change is posted alongside it. The
 * select functions assume loadHistoricalValues has already delivered a list, because they
 * dereference the cache with !!.
 */
package app.playervalue

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import schedulers.SchedulerProvider
import app.util.RxExtensions
import com.zenvivex.laligafantasy.app.common.base.BaseViewModel
import com.zenvivex.laligafantasy.business.model.entities.PlayerHistoricalValue
import com.zenvivex.laligafantasy.business.model.entities.TorreMex
import com.zenvivex.laligafantasy.business.use_cases.TorreMexUseCase
import javax.inject.Inject

class TorreMexViewModel @Inject constructor(
    private val torreMexUseCase: TorreMexUseCase
) : BaseViewModel() {

    /**
     * Full, unsliced history, kept so that switching range can re-slice without reloading; null
     * until the first load succeeds.
     */
    private var historicalValues: List<PlayerHistoricalValue>? = null

    private val _historicalValuesData = MutableLiveData<List<PlayerHistoricalValue>>()
    private val _percentChangeData = MutableLiveData<Float>()
    private val _torreMexData = MutableLiveData<TorreMex>()

    /**
     * Persists across reloads, so a new history is shown in the range the user last picked.
     */
    private var _range = HistoryRange.SEASON

    val torreMexData: LiveData<TorreMex>
        get() = _torreMexData

    val range: HistoryRange
        get() = _range

    /**
     * Counts the whole cached history rather than the posted slice, and is 0 before any load.
     */
    val historicalValuesCount: Int
        get() = historicalValues?.size ?: 0

    val percentChangeData: LiveData<Float>
        get() = _percentChangeData

    val historicalValuesData: LiveData<List<PlayerHistoricalValue>>
        get() = _historicalValuesData

    fun loadHistoricalValues(torreMexId: String) {
        disposables.add(torreMexUseCase.getPlayerHistoricalValue(torreMexId)
            .subscribeOn(SchedulerProvider.background())
            .compose(RxExtensions.toggleActivityProgress(this::postShowState))
            .subscribe(
                { applyHistoricalValues(it) },
                { operationFail(it) }
            ))
    }

    fun loadTorreMex(torreMexId: String) {
        disposables.add(torreMexUseCase.get(torreMexId)
            .subscribeOn(SchedulerProvider.background())
            .compose(RxExtensions.toggleActivityProgress { postShowState(it) })
            .subscribe(
                { _torreMexData.postValue(it) },
                { this.operationFail(it) }))
    }

    fun selectSeason() {
        _range = HistoryRange.SEASON
        // postValue can be called from any thread, including when this runs from the subscription
        // callback.
        _historicalValuesData.postValue(historicalValues)
        updatePercentChange(historicalValues!!)
    }

    fun selectTenDays() {
        _range = HistoryRange.TEN_DAYS
        val list = historicalValues!!
        val nList: List<PlayerHistoricalValue>
        // Ten entries ending just before the most recent one
        nList = if (list.size > 10) {
            // With 15 entries this gives subList(4, 14), indices 4 through 13. With 10 or fewer
            // entries, the whole list is kept, including the newest entry.
            list.subList(list.size - 11, list.size - 1)
        } else {
            list
        }
        _historicalValuesData.postValue(nList)
        updatePercentChange(nList)
    }

    fun selectFiveDays() {
        _range = HistoryRange.FIVE_DAYS
        val list = historicalValues!!
        val nList: List<PlayerHistoricalValue>
        // Five entries ending just before the most recent one
        nList = if (list.size > 5) {
            // With 8 entries this gives subList(2, 7), indices 2 through 6.
            list.subList(list.size - 6, list.size - 1)
        } else {
            list
        }
        _historicalValuesData.postValue(nList)
        updatePercentChange(nList)
    }

    // Change between first and last value, as a percentage of the last value
    private fun updatePercentChange(list: List<PlayerHistoricalValue>) {
        // Needs non-null market values at both ends; a player without history has no change to
        // show. Example: first 80, last 100 gives (100 - 80) / 100 * 100 = 20.
        if (list.isEmpty()) return
        // The difference is converted to Float before dividing, so the result keeps its fraction.
        // A last value of 0 yields Infinity, or NaN if the first value is also 0.
        val percentChange = (list[list.size - 1].marketValue!! - list[0].marketValue!!).toFloat() / list[list.size - 1].marketValue!! * 100
        _percentChangeData.postValue(percentChange)
    }

    /**
     * Stores the new list first, then replays the current range, so observers get a slice and a
     * percent change that match it.
     */
    private fun applyHistoricalValues(playerHistoricalValues: List<PlayerHistoricalValue>) {
        historicalValues = playerHistoricalValues
        when (_range) {
            HistoryRange.SEASON -> selectSeason()
            HistoryRange.TEN_DAYS -> selectTenDays()
            HistoryRange.FIVE_DAYS -> selectFiveDays()
            else -> {
            }
        }
    }

    /**
     * Selects which part of the cached history is shown; SEASON shows all of it.
     */
    enum class HistoryRange {
        SEASON, TEN_DAYS, FIVE_DAYS
    }
}
