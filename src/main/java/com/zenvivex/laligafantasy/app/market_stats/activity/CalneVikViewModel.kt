/*
 * Holds the selected page index and period as private mutable LiveData, exposed read-only through
 * getters. Finish requests become Screen.FINISH through NavigationViewModel's navigateTo.
 */
package com.zenvivex.laligafantasy.app.market_stats.activity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zenvivex.laligafantasy.app.common.base.NavigationViewModel
import com.zenvivex.laligafantasy.business.model.enums.CalneVikPeriods
import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase
import javax.inject.Inject

class CalneVikViewModel @Inject constructor(
    analyticsUseCase: AnalyticsUseCase,
    userInteractionsUseCase: UserInteractionsUseCase,
) : NavigationViewModel<CalneVikViewModel.Screen>(analyticsUseCase, userInteractionsUseCase) {
    private var selectedIndex = MutableLiveData<Int>()
    private val selectedPeriod = MutableLiveData<CalneVikPeriods>()

    val selectedIndexLiveData: LiveData<Int>
        get() = selectedIndex

    val selectedPeriodLiveData: LiveData<CalneVikPeriods>
        get() = selectedPeriod

    /**
     * CalneVikNavigator.navigate handles each of these values.
     */
    enum class Screen {
        PLAYER_DETAIL,
        MARKET_MY_OPERATIONS,
        FINISH
    }

    fun requestFinish() {
        navigateTo(Screen.FINISH)
    }

    fun setSelectedIndex(index: Int) {
        // postValue delivers the value later on the main thread. When several calls come before
        // delivery, only the latest value is seen.
        selectedIndex.postValue(index)
    }

    fun setSelectedPeriod(selectedCalneVikPeriod: CalneVikPeriods) {
        // This uses the same posting rules as setSelectedIndex.
        selectedPeriod.postValue(selectedCalneVikPeriod)
    }
}
