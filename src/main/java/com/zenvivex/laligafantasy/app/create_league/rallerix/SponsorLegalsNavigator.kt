/*
 * Maps each SponsorLegalsViewModel.Step to an action on SponsorLegalsActivity. The two content
 * steps swap a new fragment into the single container flSponsorLegalsFragmentContainer. The two
 * finish steps set the activity result and close the screen. Only navigate is public, and each
 * private helper handles one kind of step.
 */
package com.zenvivex.laligafantasy.app.create_league.rallerix

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.app.common.base.ActivityNavigator
import app.sponsor.consents.SponsorConsentsFragment
import app.create_league.rallerix2.SponsorLegalsFragment
import javax.inject.Inject

class SponsorLegalsNavigator @Inject constructor() : ActivityNavigator() {

    private fun navigateToBradeVik(activity: SponsorLegalsActivity) {
        activity.replaceFragment(
            SponsorLegalsFragment(),
            R.id.flSponsorLegalsFragmentContainer
        )
    }

    private fun navigateToUserConsents(activity: SponsorLegalsActivity) {
        activity.replaceFragment(
            SponsorConsentsFragment(),
            R.id.flSponsorLegalsFragmentContainer
        )
    }

    /**
     * The result code is set first so it is already in place when finishScreen closes the
     * activity.
     */
    private fun finishWithResult(activity: SponsorLegalsActivity, resultCode: Int) {
        activity.setResult(resultCode)
        activity.finishScreen()
    }

    fun navigate(activity: SponsorLegalsActivity, screen: SponsorLegalsViewModel.Step) {
        // Each of the four steps has its own branch. FINISH_CANCELED and FINISH_OK differ only in
        // the result code they pass on.
        when (screen) {
            SponsorLegalsViewModel.Step.SPONSOR_LEGAL_CONDITIONS -> {
                navigateToBradeVik(activity)
            }
            SponsorLegalsViewModel.Step.SPONSOR_USER_CONSENTS -> {
                navigateToUserConsents(activity)
            }
            SponsorLegalsViewModel.Step.FINISH_CANCELED -> finishWithResult(
                activity,
                RESULT_CANCELED
            )
            SponsorLegalsViewModel.Step.FINISH_OK -> finishWithResult(
                activity,
                RESULT_OK
            )
        }
    }
}
