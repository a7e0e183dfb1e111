/*
 * Turns each ChooseCountryScreen value into an action on the activity: showing a region-change
 * dialog, starting the tutorial, or finishing with a result. The activity calls navigate for every
 * value it observes and passes itself and its view model. The navigator keeps no state of its own;
 * the dialog reads its data from the view model at the time of the call.
 */
package com.zenvivex.laligafantasy.app.choose_country.activity

import android.app.Activity
import android.content.Intent
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.app.choose_country.activity.ChooseCountryActivityViewModel.ChooseCountryScreen
import com.zenvivex.laligafantasy.app.common.base.ActivityNavigator
import com.zenvivex.laligafantasy.app.tutorial.TutorialActivity
import country.region.ChangeRegionDialog
import com.zenvivex.laligafantasy.business.navigation.dialog.DialogNavigationData
import javax.inject.Inject

class ChooseCountryNavigator @Inject constructor() : ActivityNavigator() {

    private fun showChangeRegionConfirmation(
        activity: ChooseCountryActivity,
        viewModel: ChooseCountryActivityViewModel
    ) {
        // When the view model has no dialog data, nothing is shown.
        viewModel.dialogNavigationData?.let {
            // Type erasure means the cast is not checked at runtime, so the payload must really be
            // an Intent for the dialog to use it.
            @Suppress("UNCHECKED_CAST")
            ChangeRegionDialog.newInstance(it as DialogNavigationData<Intent>)
                .show(activity.supportFragmentManager, "ChangeRegionConfirmationDialogFragment")
        }
    }

    private fun openTutorial(activity: ChooseCountryActivity) {
        activity.startActivity(Intent(activity, TutorialActivity::class.java))
        // finishAffinity also closes the activities below this one in the task that share its
        // affinity, so back from the tutorial does not lead here.
        activity.finishAffinity()

        // Called straight after startActivity and finishAffinity so the slide animation applies to
        // this switch.
        activity.overridePendingTransition(
            R.anim.slide_from_right,
            R.anim.slide_to_left
        )
    }

    fun navigate(
        screen: ChooseCountryScreen,
        activity: ChooseCountryActivity,
        viewModel: ChooseCountryActivityViewModel
    ) {
        // The when covers every enum value, so adding a screen value forces a new branch here.
        when (screen) {
            ChooseCountryScreen.CHANGE_REGION_CONFIRMATION ->
                showChangeRegionConfirmation(activity, viewModel)
            ChooseCountryScreen.TUTORIAL -> openTutorial(activity)
            ChooseCountryScreen.FINISH -> activity.finishScreenWithResult(
                Activity.RESULT_OK
            )
        }
    }
}
