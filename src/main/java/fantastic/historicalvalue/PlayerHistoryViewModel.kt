/*
 * Keeps a player's historical market values and exposes a window of them, plus the percentage
 * change across that window, as LiveData. loadPlayerHistoricalValues runs the use case in the
 * background, and on success the full list is stored and the current range is applied again. Each
 * select method sets timeLapse, posts the whole list or its tail, and recomputes the change. All
 * output goes through postValue, which can be called from any thread.
 */
package fantastic.historicalvalue

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.zenvivex.laligafantasy.app.common.base.BaseViewModel
import com.zenvivex.laligafantasy.business.model.entities.fantastic.FantasticPlayerFixtureMarketValues
import com.zenvivex.laligafantasy.business.model.errors.FantasyElementNotFoundException
import com.zenvivex.laligafantasy.business.use_cases.fantastic.GetFantasticPlayerHistoricalFixtureValuesUseCase

import app.playervalue.TorreMexViewModel.HistoryRange

import app.util.RxExtensions

import schedulers.SchedulerProvider

import javax.inject.Inject

class PlayerHistoryViewModel @Inject constructor(private val historicalValuesUseCase: GetFantasticPlayerHistoricalFixtureValuesUseCase) : BaseViewModel() {

    /**
     * Full loaded series that every window is cut from; it is null until the first load succeeds.
     */
    private var historicalValues: List<FantasticPlayerFixtureMarketValues>? = null
    private var selectedLabel: String? = null
    private val valuesLiveData = MutableLiveData<List<FantasticPlayerFixtureMarketValues>>()
    private val percentChange = MutableLiveData<Float>()
    /**
     * Range applied again after each load; it starts at the whole season.
     */
    private var timeLapse = HistoryRange.SEASON

    private fun getPlayerHistoricalValuesSuccess(playerHistoricalValueMarkets: List<FantasticPlayerFixtureMarketValues>) {
        this.historicalValues = playerHistoricalValueMarkets
        // Applying the stored range again lets a reload keep the user's selection instead of going
        // back to the season view.
        when (timeLapse) {
            HistoryRange.SEASON -> selectSeason()
            HistoryRange.TEN_DAYS -> selectTenDays()
            HistoryRange.FIVE_DAYS -> selectFiveDays()
        }
    }

    // Change between the first and the last value, as a percentage of the last value
    private fun updatePercentChange(allHistoricalValues: List<FantasticPlayerFixtureMarketValues>) {
        // Example: a first value of 200 and a last value of 250 give 50, and 50 / 250 * 100 posts
        // 20.0.
        val currentSubtractOldest = allHistoricalValues[allHistoricalValues.size - 1].marketValue!! - allHistoricalValues[0].marketValue!!
        percentChange.postValue((currentSubtractOldest.toFloat() / allHistoricalValues[allHistoricalValues.size - 1].marketValue!!) * 100)
    }

    fun selectSeason() {
        timeLapse = HistoryRange.SEASON
        val allHistoricalValues = historicalValues
        if (allHistoricalValues != null) {
            valuesLiveData.postValue(allHistoricalValues)
            updatePercentChange(allHistoricalValues)
        } else {
            // Reached when selectSeason runs before any load has succeeded; the error goes to
            // operationFail instead of being thrown.
            operationFail(FantasyElementNotFoundException(PlayerHistoryViewModel::class.java.simpleName + " - seasonTimeLapseSelected() - allPlayerHistoricalValueMarkets Not Found."))
        }
    }

    fun setSelectedLabel(label: String?) {
        this.selectedLabel = label
    }

    fun selectTenDays() {
        timeLapse = HistoryRange.TEN_DAYS
        // Example with 15 values: subList(4, 14) holds indices 4 to 13, ten entries that stop
        // before the final one. With 10 or fewer values the whole list is used. The !! throws if
        // no load has succeeded yet.
        val valuesForGraph = if (historicalValues!!.size > 10) {
            historicalValues!!.subList(historicalValues!!.size - 11, historicalValues!!.size - 1)
        } else {
            historicalValues!!
        }
        valuesLiveData.postValue(valuesForGraph)
        updatePercentChange(valuesForGraph)
    }

    fun selectFiveDays() {
        timeLapse = HistoryRange.FIVE_DAYS
        // Same cut as selectTenDays with five entries: 8 values give subList(2, 7).
        val valuesForGraph = if (historicalValues!!.size > 5) {
            historicalValues!!.subList(historicalValues!!.size - 6, historicalValues!!.size - 1)
        } else {
            historicalValues!!
        }
        valuesLiveData.postValue(valuesForGraph)
        updatePercentChange(valuesForGraph)
    }

    fun getPercentChange(): LiveData<Float> = percentChange

    fun getValuesLiveData(): LiveData<List<FantasticPlayerFixtureMarketValues>> = valuesLiveData
    fun getTimeLapse(): HistoryRange = timeLapse
    /**
     * Returns 0 until a load succeeds.
     */
    fun getHistoricalValuesCount() = historicalValues?.size ?: 0

    fun loadPlayerHistoricalValues(torreMexId: String) {
        // Runs on the provided scheduler and lets the progress transformer drive postShowState.
        // The subscription is kept in disposables. Success goes to
        // getPlayerHistoricalValuesSuccess and errors go to operationFail.
        disposables.add(historicalValuesUseCase.execute(torreMexId).subscribeOn(SchedulerProvider.scheduler())
                .compose(RxExtensions.toggleActivityProgress(::postShowState))
            .subscribe(::getPlayerHistoricalValuesSuccess, ::operationFail))
    }
}
