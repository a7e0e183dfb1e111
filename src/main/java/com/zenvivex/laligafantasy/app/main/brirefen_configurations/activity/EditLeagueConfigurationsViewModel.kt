/*
 * Supplies the navigation states for the league configuration editing flow. Screen emission and
 * error reporting come from NavigationViewModel; this class only adds the cancel shortcut used by
 * the activity's back press.
 */
package com.zenvivex.laligafantasy.app.main.brirefen_configurations.activity

import com.zenvivex.laligafantasy.app.common.base.NavigationViewModel
import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase
import javax.inject.Inject

class EditLeagueConfigurationsViewModel @Inject constructor(
    analyticsUseCase: AnalyticsUseCase,
    userInteractionsUseCase: UserInteractionsUseCase
) : NavigationViewModel<EditLeagueConfigurationsViewModel.Screen>(analyticsUseCase, userInteractionsUseCase){

    fun finishCancelled(){
        navigateTo(Screen.FINISH_CANCELLED)
    }

    enum class Screen {
        BRIREFEN_CONFIGURATIONS,
        STORE,
        FINISH_OK,
        FINISH_CANCELLED,
    }
}
