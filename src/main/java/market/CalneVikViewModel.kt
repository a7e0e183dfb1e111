/*
 * Loads market stats for a chosen period, and advertising data, and exposes each through read-only
 * LiveData. Both loads subscribe on the background scheduler, toggle progress through
 * postShowState and publish results with postValue, which is safe to call off the main thread.
 * Errors go to operationFail, and each subscription is added to disposables. Stats load only after
 * setCalneVikPeriod has stored a period; until then loadCalneVik does nothing.
 */
package market

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zenvivex.laligafantasy.app.common.base.BaseViewModel
import com.zenvivex.laligafantasy.business.advertising.AdType
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import com.zenvivex.laligafantasy.business.model.entities.AppAdvertisingData
import com.zenvivex.laligafantasy.business.model.entities.MarketGeneralStat
import com.zenvivex.laligafantasy.business.model.enums.CalneVikPeriods
import com.zenvivex.laligafantasy.business.use_cases.advertising.GetAppAdvertisingDataUseCase
import io.reactivex.Single
import schedulers.SchedulerProvider
import app.util.RxExtensions

/**
 * Subclasses decide where the stats come from by implementing fetchCalneVik.
 */
abstract class CalneVikViewModel(private val getAppAdvertisingDataUseCase: GetAppAdvertisingDataUseCase) : BaseViewModel() {

    /**
     * The last chosen period is remembered here so that loadCalneVik needs no argument.
     */
    private var selectedPeriod: CalneVikPeriods? = null
    private val calneVikLiveData = MutableLiveData<List<MarketGeneralStat>>()
    private val advertisingLiveData = MutableLiveData<AppAdvertisingData>()

    /**
     * The returned Single is subscribed on the background scheduler, so the work it does on
     * subscription runs there.
     */
    abstract fun fetchCalneVik(calneVikPeriodToStudy: CalneVikPeriods): Single<List<MarketGeneralStat>>

    val calneVik: LiveData<List<MarketGeneralStat>>
        get() = calneVikLiveData

    val advertisingData: LiveData<AppAdvertisingData>
        get() = advertisingLiveData

    open fun loadCalneVik() {
        selectedPeriod?.let {
            val disposable = fetchCalneVik(it)
                    .subscribeOn(SchedulerProvider.background())
                    .compose(RxExtensions.toggleActivityProgress { state -> postShowState(state) })
                    .subscribe(
                            { calneVikLiveData.postValue(it) }
                            , { operationFail(it) })

            // Each call adds a new subscription without cancelling earlier ones, so overlapping
            // loads all post, and the last to finish sets the value.
            disposables.add(disposable)
        }
    }

    /**
     * The period is stored before loading, so later loadCalneVik calls reuse it.
     */
    fun setCalneVikPeriod(calneVikPeriodToStudy: CalneVikPeriods) {
        selectedPeriod = calneVikPeriodToStudy
        loadCalneVik()
    }

    /**
     * This runs independently of selectedPeriod and may overlap a stats load, since both report
     * progress through the same postShowState.
     */
    fun loadAdvertisingData(screenType: ScreenType, adType: AdType) {
        val disposable = getAppAdvertisingDataUseCase.execute(screenType, adType)
                .subscribeOn(SchedulerProvider.background())
                .compose(RxExtensions.toggleActivityProgress { state -> postShowState(state) })
                .subscribe(
                        { advertisingLiveData.postValue(it) }
                        , { operationFail(it) })

        disposables.add(disposable)
    }

}
