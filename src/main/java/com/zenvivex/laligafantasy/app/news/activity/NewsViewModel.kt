/*
 * Extends NavigationViewModel with this section's Screen values and the url and title used to open
 * an article. It also holds banner ad data, fetched in the background and exposed read-only
 * through getAdvertisingData.
 */
package com.zenvivex.laligafantasy.app.news.activity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zenvivex.laligafantasy.app.common.base.NavigationViewModel
import com.zenvivex.laligafantasy.business.advertising.AdType
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import com.zenvivex.laligafantasy.business.model.entities.AppAdvertisingData
import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.advertising.GetAppAdvertisingDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase
import app.util.RxExtensions
import schedulers.SchedulerProvider
import javax.inject.Inject

class NewsViewModel @Inject constructor(
    analyticsUseCase: AnalyticsUseCase,
    userInteractionsUseCase: UserInteractionsUseCase,
    private val getAppAdvertisingDataUseCase: GetAppAdvertisingDataUseCase
) : NavigationViewModel<NewsViewModel.Screen>(
    analyticsUseCase,
    userInteractionsUseCase
) {

    private val advertisingData = MutableLiveData<AppAdvertisingData>()

    var title: String? = null
    var url: String? = null

    fun getAdvertisingData(): LiveData<AppAdvertisingData> = advertisingData

    enum class Screen {
        NEW_WEB_VIEW, NEWS_LIST, FINISH
    }

    fun loadAds(screenType: ScreenType, adType: AdType) {
        // Runs the use case on the background scheduler with no observeOn, so results arrive off
        // the main thread and are delivered with postValue. Progress is toggled through
        // postShowState, failures go to operationFail, and the subscription is kept in
        // disposables.
        disposables.add(getAppAdvertisingDataUseCase.execute(screenType, adType).subscribeOn(SchedulerProvider.background())
            .compose(RxExtensions.toggleActivityProgress { postShowState(it) })
            .subscribe({ advertisingData.postValue(it) }, ::operationFail))
    }

    /**
     * Shared by the back-press action and the toolbar button in NewsActivity; the FINISH screen
     * makes NewsNavigator close the activity.
     */
    fun finishScreen() {
        navigateTo(Screen.FINISH)
    }

}
