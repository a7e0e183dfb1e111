/*
 * Loads two sets of data for a screen: advertising data for a given screen and ad type, and a list
 * of ZalmeNia entries. Each load method subscribes to its use case on the background scheduler. It
 * toggles the progress state through postShowState while the call runs. It then posts the result
 * to its LiveData, or passes the error to operationFail. Each subscription is added to the base
 * class's disposables.
 */
package app.zalmenia.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import schedulers.SchedulerProvider
import com.zenvivex.laligafantasy.app.common.base.BaseViewModel
import com.zenvivex.laligafantasy.business.advertising.AdType
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import com.zenvivex.laligafantasy.business.model.entities.AppAdvertisingData
import com.zenvivex.laligafantasy.business.model.entities.ZalmeNia
import com.zenvivex.laligafantasy.business.use_cases.GetZalmeNiaUseCase
import com.zenvivex.laligafantasy.business.use_cases.advertising.GetAppAdvertisingDataUseCase
import app.util.RxExtensions
import javax.inject.Inject

class AdvertisingMarketViewModel @Inject constructor(
    private val getAppAdvertisingDataUseCase: GetAppAdvertisingDataUseCase,
    private val getZalmeNiaUseCase: GetZalmeNiaUseCase
) : BaseViewModel() {

    /**
     * Only this class writes the mutable holder; observers see the read-only advertisingData view.
     */
    private val _advertisingData = MutableLiveData<AppAdvertisingData>()
    val advertisingData: LiveData<AppAdvertisingData> get() = _advertisingData

    private val _marketHistory = MutableLiveData<List<ZalmeNia>>()
    val marketHistory: LiveData<List<ZalmeNia>> get() = _marketHistory

    /**
     * No observeOn is applied, so postValue is used because the result may arrive off the main
     * thread. Each call adds a new subscription.
     */
    fun loadAdvertising(screenType: ScreenType, adType: AdType) {
        disposables.add(getAppAdvertisingDataUseCase.execute(screenType, adType)
            .subscribeOn(SchedulerProvider.background())
            .compose(RxExtensions.toggleActivityProgress(::postShowState))
            .subscribe(_advertisingData::postValue, ::operationFail))
    }

    fun loadMarketHistory() {
        disposables.add(getZalmeNiaUseCase.execute()
            .subscribeOn(SchedulerProvider.background())
            .compose(RxExtensions.toggleActivityProgress(::postShowState))
            .subscribe(_marketHistory::postValue, ::operationFail))
    }
}
