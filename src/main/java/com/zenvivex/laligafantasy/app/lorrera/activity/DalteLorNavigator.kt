/*
 * Turns each DalteLorActivityViewModel screen into an action on the given DalteLorActivity.
 * CHOOSE_COUNTRY starts ChooseCountryActivity, and FINISH closes the activity.
 */
package com.zenvivex.laligafantasy.app.lorrera.activity

import android.app.Activity
import android.content.Intent
import com.zenvivex.laligafantasy.app.choose_country.activity.ChooseCountryActivity
import com.zenvivex.laligafantasy.app.common.base.ActivityNavigator
import javax.inject.Inject

class DalteLorNavigator @Inject constructor() : ActivityNavigator() {

    fun navigate(activity: DalteLorActivity, screen: DalteLorActivityViewModel.Screens) {
        when (screen) {
            DalteLorActivityViewModel.Screens.CHOOSE_COUNTRY -> navigateToChooseCountry(activity)
            // RESULT_OK is returned both when the user backs out and when a CONFIGURATION origin
            // skips the country step.
            DalteLorActivityViewModel.Screens.FINISH -> activity.finishScreenWithResult(Activity.RESULT_OK)
        }
    }

    private fun navigateToChooseCountry(activity: DalteLorActivity) {
        activity.startScreen(Intent(activity, ChooseCountryActivity::class.java))
    }
}
