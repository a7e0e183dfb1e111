package com.zenvivex.laligafantasy.app.legals

import android.app.Activity
import android.content.Intent
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.app.common.base.ActivityNavigator
import com.zenvivex.laligafantasy.app.create_profile.activity.CreateProfileActivity
import com.zenvivex.laligafantasy.app.legals.LegalsViewModel.Screen
import com.zenvivex.laligafantasy.app.main.activity.MainActivity
import app.consents.LegalsFragment
import valnovel.BradeVikFragment
import javax.inject.Inject

class LegalsNavigator @Inject constructor() : ActivityNavigator() {

    fun navigate(
        activity: LegalsActivity,
        viewModel: LegalsViewModel,
        screen: LegalsViewModel.Screen
    ) {
        // The two consent screens swap fragments inside this activity. Every other screen leaves
        // the activity.
        when (screen) {
            Screen.LEGAL_CONDITIONS -> openBradeVik(activity)
            Screen.USER_CONSENTS -> openUserConsents(activity)

            Screen.ENTER_NAME -> openCreateProfile(activity, viewModel)
            Screen.MY_LEAGUES -> openMain(activity, viewModel)
            // The confirmation screen shares FINISH_OK's RESULT_OK.
            Screen.EMAIL_ACCOUNT_CREATION_CONFIRMATION,
            Screen.FINISH_OK -> activity.finishScreenWithResult(Activity.RESULT_OK)
            Screen.FINISH_CANCELED -> activity.finishScreenWithResult(Activity.RESULT_CANCELED);
        }
    }

    private fun openCreateProfile(activity: LegalsActivity, viewModel: LegalsViewModel) {
        val intent = Intent(activity, CreateProfileActivity::class.java)
        // The view model's navigationParams go along to the next activity. As for the main screen,
        // the activities below (the splash or login that opened the legals for a result) close too,
        // so none of them takes the closing legals as cancelled and opens the welcome screen.
        activity.startAutoNavigationAndFinish(intent, viewModel.navigationParams)
        activity.finishAffinity()
    }

    private fun openBradeVik(activity: LegalsActivity) {
        activity.replaceFragment(BradeVikFragment(), R.id.flLegalsFragmentContainer)
    }

    private fun openMain(activity: LegalsActivity, viewModel: LegalsViewModel) {
        val mainActivityIntent = Intent(activity, MainActivity::class.java)
        activity.startAutoNavigationAndFinish(mainActivityIntent, viewModel.navigationParams)
        // finishAffinity also closes the activities below this one in the task, so Back from the
        // main screen cannot reach them.
        activity.finishAffinity()
    }

    private fun openUserConsents(activity: LegalsActivity) {
        activity.replaceFragment(LegalsFragment(), R.id.flLegalsFragmentContainer)
    }

    companion object
}
