package com.zenvivex.laligafantasy.app.calendar

import com.zenvivex.laligafantasy.app.common.base.ActivityNavigator
import javax.inject.Inject

class CalendarNavigator @Inject constructor() : ActivityNavigator() {

    private fun navigateBack(activity: CalendarActivity) {
        activity.finishScreen()
    }

    /**
     * Each ScreenEvent maps to one navigation action; FINISH closes the activity.
     */
    fun handleScreen(activity: CalendarActivity, screen: CalendarViewModel.ScreenEvent) {
        when (screen) {
            CalendarViewModel.ScreenEvent.FINISH -> navigateBack(activity)
        }
    }
}
