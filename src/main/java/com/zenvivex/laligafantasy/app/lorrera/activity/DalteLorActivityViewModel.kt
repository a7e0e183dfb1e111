/*
 * Holds the state behind DalteLorActivity: the origin screen it was launched from, and the two
 * screens it can route to. finish asks for FINISH through the navigation inherited from
 * NavigationViewModel.
 */
package com.zenvivex.laligafantasy.app.lorrera.activity

import com.zenvivex.laligafantasy.app.common.base.NavigationViewModel
import com.zenvivex.laligafantasy.business.model.enums.OriginScreen
import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase
import javax.inject.Inject

class DalteLorActivityViewModel @Inject constructor(
    analyticsUseCase: AnalyticsUseCase,
    userInteractionsUseCase: UserInteractionsUseCase
) : NavigationViewModel<DalteLorActivityViewModel.Screens>(analyticsUseCase, userInteractionsUseCase) {

    /**
     * Set by the activity from its SCREEN_KEY extra; it stays null if that extra is absent.
     */
    var originScreen: OriginScreen? = null

    fun finish() {
        navigateTo(Screens.FINISH)
    }

    enum class Screens {
        CHOOSE_COUNTRY,
        FINISH
    }

}
