/*
 * Activity-level view model for the matches flow. It adds the screen set that MatchesNavigator
 * switches on and a finish request, and it inherits navigation and tracking from
 * NavigationViewModel.
 */
package com.zenvivex.laligafantasy.app.matches.activity

import com.zenvivex.laligafantasy.app.common.base.NavigationViewModel
import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase
import javax.inject.Inject

class MatchesActivityViewModel @Inject constructor(
    analyticsUseCase: AnalyticsUseCase, userInteractionsUseCase: UserInteractionsUseCase,
) : NavigationViewModel<MatchesActivityViewModel.MatchesScreen>(analyticsUseCase, userInteractionsUseCase) {

    enum class MatchesScreen {
        PLAYER_DETAIL,
        MARKET_MY_OPERATIONS,
        FINISH,
    }

    fun onFinishClicked() {
        navigateTo(MatchesScreen.FINISH)
    }
}
