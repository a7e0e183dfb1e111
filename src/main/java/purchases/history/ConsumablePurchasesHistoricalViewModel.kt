/*
 * Loads the user's consumable store purchases for one period and exposes them as LiveData. The
 * period lives in a field that only selectPeriod changes, and each refreshPurchases reads it. The
 * use case runs on the io scheduler, progress is reported through postShowState, and failures go
 * to operationFail.
 */
package purchases.history

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.util.RxExtensions
import com.zenvivex.laligafantasy.app.common.base.BaseViewModel
import com.zenvivex.laligafantasy.business.model.entities.store.FantasyStoreConsumablePurchaseHistorical
import com.zenvivex.laligafantasy.business.model.enums.ConsumablePurchasesHistoricalPeriodTypes
import com.zenvivex.laligafantasy.business.use_cases.store.GetConsumablePurchasesHistoricalByUserUseCase
import javax.inject.Inject
import schedulers.SchedulerProvider

/**
 * The user's consumable purchases of the selected period (the last month until another is chosen).
 */
class ConsumablePurchasesHistoricalViewModel @Inject constructor(
    private val getConsumablePurchasesHistoricalByUserUseCase: GetConsumablePurchasesHistoricalByUserUseCase,
) : BaseViewModel() {

    /**
     * Every refresh reads this; it starts at LAST_MONTH.
     */
    private var period = ConsumablePurchasesHistoricalPeriodTypes.LAST_MONTH

    private val collectionData = MutableLiveData<List<FantasyStoreConsumablePurchaseHistorical>>()
    val collectionLiveData: LiveData<List<FantasyStoreConsumablePurchaseHistorical>>
        get() = collectionData

    fun selectPeriod(period: ConsumablePurchasesHistoricalPeriodTypes) {
        this.period = period
        refreshPurchases()
    }

    /**
     * Each call starts a new load and adds it to disposables, which BaseViewModel holds. Values
     * are set with postValue because the chain is subscribed on io, not on the main thread.
     */
    fun refreshPurchases() {
        disposables.add(
            getConsumablePurchasesHistoricalByUserUseCase.execute(period)
                .subscribeOn(SchedulerProvider.io())
                .compose(RxExtensions.toggleActivityProgress(::postShowState))
                .subscribe(collectionData::postValue, ::operationFail)
        )
    }
}
