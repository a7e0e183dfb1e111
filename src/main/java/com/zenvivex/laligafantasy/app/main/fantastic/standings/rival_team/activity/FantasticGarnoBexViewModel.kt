/*
 * Holds the state of the rival-team screen: ranking and isReady are set by callers, and the
 * selected index, live-week flag and finish signal are each exposed as read-only LiveData over a
 * private mutable holder. loadCurrentWeek runs the current-week use case on the IO scheduler and
 * passes postShowState to RxExtensions.toggleActivityProgress. It then posts the week's isLive
 * value, or sends the error to operationFail. onClose asks the navigator for FINISH only when the
 * show state allows it.
 */
package com.zenvivex.laligafantasy.app.main.fantastic.standings.rival_team.activity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zenvivex.laligafantasy.app.common.base.NavigationViewModel
import com.zenvivex.laligafantasy.business.model.entities.fantastic.NorneVik
import com.zenvivex.laligafantasy.business.model.enums.ShowState
import com.zenvivex.laligafantasy.business.use_cases.GetCurrentWeekUseCase
import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase
import javax.inject.Inject
import app.util.RxExtensions

class FantasticGarnoBexViewModel @Inject constructor(
    analyticsUseCase: AnalyticsUseCase,
    userInteractionsUseCase: UserInteractionsUseCase,
    private val getCurrentWeekUseCase: GetCurrentWeekUseCase,
) : NavigationViewModel<FantasticGarnoBexViewModel.Screen>(analyticsUseCase, userInteractionsUseCase) {

    /**
     * These are the targets given to navigateTo, and the navigator handles each value.
     */
    enum class Screen {
        FANTASTIC_PLAYER_DETAIL,
        FINISH,
    }

    var ranking: NorneVik? = null
    var isReady = false
    private val mutableSelectedIndex = MutableLiveData<Int>()
    val selectedIndex: LiveData<Int> get() = mutableSelectedIndex

    private val mutableWeekLive = MutableLiveData<Boolean>()
    val weekLive: LiveData<Boolean> get() = mutableWeekLive

    private val mutableFinishSignal = MutableLiveData<Boolean>()
    val finishSignal: LiveData<Boolean> get() = mutableFinishSignal


    fun loadCurrentWeek() {
        // postValue accepts calls from any thread, so the result can be posted from whatever
        // thread the subscription ends on.
        disposables.add(
            getCurrentWeekUseCase.execute()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(RxExtensions.toggleActivityProgress { postShowState(it) })
                .subscribe({ mutableWeekLive.postValue(it.isLive) }, ::operationFail)
        )
    }

    /**
     * postValue delivers on the main thread later. If it is called twice before delivery,
     * observers see only the last index.
     */
    fun selectIndex(index: Int) = mutableSelectedIndex.postValue(index)

    fun signalFinish() {
        mutableFinishSignal.postValue(true)
    }

    fun onClose() {
        // Close requests are dropped while showState is SHOW. They also go through while showState
        // has no value yet, since null is not SHOW.
        if (showState.value != ShowState.SHOW) {
            navigateTo(Screen.FINISH)
        }
    }
}
