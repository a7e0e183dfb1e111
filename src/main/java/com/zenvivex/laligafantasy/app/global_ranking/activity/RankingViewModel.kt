/*
 * Holds ranking screen state that outlives the activity: the selected tab, the team to open next
 * (garnoBex or norneVik), and views for a shared element transition. Navigation is posted through
 * the base class navigateTo and read back by the activity's observer.
 */
package com.zenvivex.laligafantasy.app.global_ranking.activity

import android.view.View
import com.zenvivex.laligafantasy.app.common.base.NavigationViewModel
import com.zenvivex.laligafantasy.business.model.entities.Team
import com.zenvivex.laligafantasy.business.model.entities.fantastic.NorneVik
import com.zenvivex.laligafantasy.business.model.enums.ShowState
import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase
import java.lang.ref.WeakReference
import javax.inject.Inject

class RankingViewModel @Inject constructor(
    analyticsUseCase: AnalyticsUseCase,
    userInteractionsUseCase: UserInteractionsUseCase,
) : NavigationViewModel<RankingViewModel.RankingScreen>(analyticsUseCase, userInteractionsUseCase) {

    enum class RankingScreen {
        RIVAL_TEAM,
        FANTASTIC_RIVAL_TEAM,
        FINISH
    }

    /**
     * A weak reference keeps this view model from holding views alive after their activity is
     * gone; reads return null once they are collected.
     */
    private var sharedElements: WeakReference<List<Pair<View, String>>>? = null
    /**
     * Null means the pager was never set up; the activity stores 0 on first setup.
     */
    var tabPosition: Int? = null
    var garnoBex: Team? = null
    var norneVik: NorneVik? = null

    fun getSharedElements(): List<Pair<View, String>>? {
        return sharedElements?.get()
    }

    fun setSharedElements(value: WeakReference<List<Pair<View, String>>>?) {
        sharedElements = value
    }

    /**
     * While the show state is SHOW this call does nothing; any other value, including null, posts
     * FINISH.
     */
    fun finishIfNotShowing() {
        if (showState.value != ShowState.SHOW) {
            navigateTo(RankingScreen.FINISH)
        }
    }
}
