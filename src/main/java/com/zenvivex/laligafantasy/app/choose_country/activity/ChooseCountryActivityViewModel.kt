/*
 * Keeps the screen's navigation targets and origin. Finish requests and back navigation both
 * become a FINISH event for the activity. Screen types go to the base class's tracking.
 */
package com.zenvivex.laligafantasy.app.choose_country.activity

import com.zenvivex.laligafantasy.app.common.base.NavigationViewModel
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import com.zenvivex.laligafantasy.business.model.enums.OriginScreen
import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase
import javax.inject.Inject

class ChooseCountryActivityViewModel @Inject constructor(
    analyticsUseCase: AnalyticsUseCase,
    userInteractionsUseCase: UserInteractionsUseCase
) : NavigationViewModel<ChooseCountryActivityViewModel.ChooseCountryScreen>(analyticsUseCase, userInteractionsUseCase) {

    enum class ChooseCountryScreen {
        CHANGE_REGION_CONFIRMATION,
        TUTORIAL,
        FINISH
    }

    /**
     * Set by the activity from the SCREEN_KEY extra; it stays null when that extra is missing.
     */
    var originScreen: OriginScreen? = null

    fun finishScreen() {
        navigateTo(ChooseCountryScreen.FINISH)
    }

    /** The fragment reports which flow it serves (account creation or settings) on each resume. */
    fun setScreenType(screenType: ScreenType) {
        trackScreen(screenType)
    }

    /**
     * Back navigation takes the same route as finishing and ends in FINISH.
     */
    fun navigateBack() = finishScreen()

}
