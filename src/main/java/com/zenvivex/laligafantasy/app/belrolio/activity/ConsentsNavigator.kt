/*
 * Turns each ConsentsScreen value into an action on ConsentsManagementActivity. BELROLIO and
 * ACCOUNT_DELETION show new fragment instances in the flConsentsManagement container. WELCOME
 * restarts at the welcome screen in a cleared task, and FINISH closes the activity.
 */
package com.zenvivex.laligafantasy.app.belrolio.activity

import app.accountdeletion.AccountDeletionFragment
import android.content.Intent
import androidx.fragment.app.Fragment
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.app.common.base.ActivityNavigator
import com.zenvivex.laligafantasy.app.welcome.activity.WelcomeActivity
import app.consents.management.ConsentsManagementFragment
import javax.inject.Inject

class ConsentsNavigator
@Inject
constructor() : ActivityNavigator() {

    fun navigate(activity: ConsentsManagementActivity, screen: ConsentsViewModel.ConsentsScreen) {
        when (screen) {
            ConsentsViewModel.ConsentsScreen.BELROLIO -> showConsentsFragment(activity)
            ConsentsViewModel.ConsentsScreen.ACCOUNT_DELETION -> showAccountDeletion(activity)
            ConsentsViewModel.ConsentsScreen.WELCOME -> openWelcomeLogout(activity)
            ConsentsViewModel.ConsentsScreen.FINISH -> activity.finishScreen()
            else -> {}
        }
    }

    // Every screen request builds a new fragment, so coming back from account deletion shows a
    // newly created consents fragment, not the earlier instance.
    private fun showFragment(activity: ConsentsManagementActivity, fragment: Fragment) {
        activity.replaceFragment(fragment, R.id.flConsentsManagement)
    }

    private fun showConsentsFragment(activity: ConsentsManagementActivity) {
        showFragment(activity, ConsentsManagementFragment())
    }

    private fun showAccountDeletion(activity: ConsentsManagementActivity) {
        showFragment(activity, AccountDeletionFragment())
    }

    private fun openWelcomeLogout(activity: ConsentsManagementActivity) {

        val intent = Intent(activity, WelcomeActivity::class.java)
        // CLEAR_TASK together with NEW_TASK drops every activity in the current task, so the
        // welcome screen starts alone and back cannot return to consents or to earlier screens.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK

        activity.startScreenAndFinish(intent)

    }
}
