/*
 * Holds the title, url and ads flag that the web view screen sets from its intent, and decides
 * whether back may close the screen.
 */
package com.zenvivex.laligafantasy.app.news_webview.activity

import com.zenvivex.laligafantasy.app.common.base.NavigationViewModel
import com.zenvivex.laligafantasy.business.model.enums.ShowState
import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase
import javax.inject.Inject

class NewsWebViewViewModel @Inject constructor(
    analyticsUseCase: AnalyticsUseCase,
    userInteractionsUseCase: UserInteractionsUseCase,
) :
    NavigationViewModel<NewsWebViewViewModel.NewsWebViewScreen>(
        analyticsUseCase,
        userInteractionsUseCase,
    ) {

    var title: String? = null
    var url: String? = null
    var showAds: Boolean = false

    /**
     * A null show state also counts as not SHOW, so back finishes the screen unless the state is
     * exactly SHOW, in which case the press is ignored.
     */
    fun closeIfNotShowing() {
        if (showState.value != ShowState.SHOW) navigateTo(NewsWebViewScreen.FINISH)
    }

    enum class NewsWebViewScreen {
        WEB_VIEW, FINISH
    }

}
