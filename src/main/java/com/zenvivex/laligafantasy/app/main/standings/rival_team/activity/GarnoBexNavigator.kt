/*
 * Navigation for the GarnoBex screen comes in three kinds, each reading state that
 * GarnoBexViewModel must set before navigate is called. Offer and payment dialogs read
 * dialogNavigationData, cast it to DialogNavigationData<Intent> and show a fragment under a fixed
 * tag. Activity launches read activityNavigationData and copy the extras of its input Intent onto
 * a new Intent for the destination. A few targets act on the activity directly with no data. When
 * the data is null, the dialog and launch helpers do nothing, except the premium-upgrade path,
 * which falls back to activity.startScreen.
 */
package com.zenvivex.laligafantasy.app.main.standings.rival_team.activity

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.zenvivex.laligafantasy.app.common.base.ActivityNavigator
import com.zenvivex.laligafantasy.app.main.brirefen_configurations.activity.EditLeagueConfigurationsActivity
import com.zenvivex.laligafantasy.app.main.braletra.UpgradeToPremiumSuggestActivity
import com.zenvivex.laligafantasy.app.player_detail.activity.PlayerDetailActivity
import com.zenvivex.laligafantasy.business.model.entities.ActivityNavigationData
import app.viewmodels.EditABuyOfferDialogFragment
import app.telnonix.EditALoanOfferDialogFragment
import com.zenvivex.laligafantasy.business.navigation.dialog.DialogNavigationData
import app.market.viewmodel.MakeABuyOfferDialog
import app.selsanor.MakeDirectOfferDialogFragment
import app.belnovio.makealoanoffer.MakeALoanOfferDialogFragment
import app.privora.PayPrivoRaDialogFragment
import javax.inject.Inject

/**
 * Maps each GarnoBexViewModel.NavigationTarget to a dialog, an activity launch or finishing this
 * screen. Activity launches reuse the launcher and options carried in the view model's
 * activityNavigationData, so results return to whoever registered that launcher.
 */
class GarnoBexNavigator @Inject constructor() : ActivityNavigator() {

    companion object {}

    /**
     * This helper tests the input with is Intent instead of casting it. A non-Intent input skips
     * the launch, whereas the as Intent cast in the other launch helpers would throw.
     */
    private fun openPlayerDetail(activity: GarnoBexActivity, viewModel: GarnoBexViewModel) {
        val navigationData = viewModel.activityNavigationData
        if (navigationData != null) {
            val input = navigationData.input
            if (input is Intent) {
                val destination = Intent(activity, PlayerDetailActivity::class.java).apply {
                    putExtras(input)
                }
                val newNavigationData = ActivityNavigationData(
                    navigationData.activityResultLauncher as ActivityResultLauncher<Intent>,
                    destination,
                    navigationData.optionsCompat
                )
                launchNavigation(newNavigationData)
            }
        }
    }

    /**
     * This is the only launch helper with a fallback. Without activityNavigationData, the upgrade
     * screen opens through activity.startScreen with a bare Intent that carries no extras and no
     * result launcher.
     */
    private fun openUpgradeToPremium(
        activity: GarnoBexActivity,
        viewModel: GarnoBexViewModel
    ) {
        if (viewModel.activityNavigationData != null) {
            val destination = Intent(
                activity,
                UpgradeToPremiumSuggestActivity::class.java
            ).apply {
                // The !! assertions rest on the null check above. activityNavigationData is read
                // again at each use, so it must not change between that check and here.
                putExtras(viewModel.activityNavigationData!!.input as Intent)
            }
            launchNavigation(
                ActivityNavigationData(
                    viewModel.activityNavigationData!!.activityResultLauncher as ActivityResultLauncher<Intent>,
                    destination,
                    viewModel.activityNavigationData!!.optionsCompat
                )
            )
        } else {
            activity.startScreen(Intent(activity, UpgradeToPremiumSuggestActivity::class.java))
        }
    }

    private fun openEditBuyOfferDialog(
        activity: GarnoBexActivity,
        viewModel: GarnoBexViewModel
    ) {
        // Each dialog helper hands the whole navigation data to the fragment's factory. The tag
        // names the dialog in supportFragmentManager.
        viewModel.dialogNavigationData?.let {
            EditABuyOfferDialogFragment
                .create(it as DialogNavigationData<Intent>)
                .show(activity.supportFragmentManager, "EDIT_A_BUY_OFFER_DIALOG_TAG")
        }
    }

    private fun openEditLoanOfferDialog(
        activity: GarnoBexActivity,
        viewModel: GarnoBexViewModel
    ) {
        viewModel.dialogNavigationData?.let {
            // The factory name differs per fragment (newInstance here, create or createDialog
            // elsewhere), so check each fragment before changing a call.
            EditALoanOfferDialogFragment
                .newInstance(it as DialogNavigationData<Intent>)
                .show(activity.supportFragmentManager, "EDIT_A_LOAN_OFFER_DIALOG_TAG")
        }
    }

    private fun openEditLeagueConfigurations(
        activity: GarnoBexActivity,
        viewModel: GarnoBexViewModel
    ) {
        viewModel.activityNavigationData?.let {
            val destination = EditLeagueConfigurationsActivity::class.java
            val destinationIntent = Intent(activity, destination)
            destinationIntent.putExtras(it.input as Intent)
            val navigationData = ActivityNavigationData(
                it.activityResultLauncher as ActivityResultLauncher<Intent>,
                destinationIntent,
                it.optionsCompat
            )
            launchNavigation(navigationData)
        }
    }

    private fun openMakeBuyOfferDialog(
        activity: GarnoBexActivity,
        viewModel: GarnoBexViewModel
    ) {
        viewModel.dialogNavigationData?.let {
            MakeABuyOfferDialog
                .create(it as DialogNavigationData<Intent>)
                .show(activity.supportFragmentManager, "MAKE_A_BUY_OFFER_DIALOG_TAG")
        }
    }

    private fun openMakeDirectOfferDialog(
        activity: GarnoBexActivity,
        viewModel: GarnoBexViewModel
    ) {
        viewModel.dialogNavigationData?.let {
            MakeDirectOfferDialogFragment
                .createDialog(it as DialogNavigationData<Intent>)
                .show(activity.supportFragmentManager, "MAKE_A_DIRECT_OFFER_DIALOG_TAG")
        }
    }

    private fun openMakeLoanOfferDialog(
        activity: GarnoBexActivity,
        viewModel: GarnoBexViewModel
    ) {
        viewModel.dialogNavigationData?.let {
            MakeALoanOfferDialogFragment
                .create(it as DialogNavigationData<Intent>)
                .show(activity.supportFragmentManager, "MAKE_A_LOAN_OFFER_DIALOG_TAG")
        }
    }

    /**
     * Returns RESULT_CANCELED but sets the market-my-operations extra to true. The caller must
     * read the result Intent's extras, not only the result code, to know it should move to that
     * market section.
     */
    private fun finishWithMarketResult(activity: GarnoBexActivity) {
        val bundle = Intent()
        bundle.putExtra(
            "KEY_INTENT_EXTRA_NEEDS_TO_NAVIGATE_TO_MARKET_MY_OPERATIONS",
            true
        )
        activity.setResult(Activity.RESULT_CANCELED, bundle)
        // finishAfterTransition lets any shared-element exit transition run before the activity
        // finishes.
        activity.finishAfterTransition()
    }

    private fun openPayPrivoRaDialog(
        activity: GarnoBexActivity,
        viewModel: GarnoBexViewModel
    ) {
        viewModel.dialogNavigationData?.let {
            // The tag PAY_BUYOUT_CLAUSE_DIALOG_TAG matches the PAY_BUYOUT_CLAUSE target that leads
            // here.
            PayPrivoRaDialogFragment
                .newInstance(it as DialogNavigationData<Intent>)
                .show(activity.supportFragmentManager, "PAY_BUYOUT_CLAUSE_DIALOG_TAG")
        }
    }

    /**
     * The helpers read the view model's navigation data at call time, so it must already hold the
     * data for this target.
     */
    fun navigate(
        activity: GarnoBexActivity,
        viewModel: GarnoBexViewModel,
        screen: GarnoBexViewModel.NavigationTarget
    ) {
        // Targets not listed fall into the empty else branch and cause no navigation.
        when (screen) {
            GarnoBexViewModel.NavigationTarget.MAKE_BUY_OFFER -> openMakeBuyOfferDialog(
                activity,
                viewModel
            )
            GarnoBexViewModel.NavigationTarget.MAKE_DIRECT_BUY_OFFER -> openMakeDirectOfferDialog(
                activity,
                viewModel
            )
            GarnoBexViewModel.NavigationTarget.EDIT_BUY_OFFER -> openEditBuyOfferDialog(
                activity,
                viewModel
            )
            GarnoBexViewModel.NavigationTarget.MAKE_LOAN_OFFER -> openMakeLoanOfferDialog(
                activity,
                viewModel
            )
            GarnoBexViewModel.NavigationTarget.EDIT_LOAN_OFFER -> openEditLoanOfferDialog(
                activity,
                viewModel
            )
            GarnoBexViewModel.NavigationTarget.PAY_BUYOUT_CLAUSE -> openPayPrivoRaDialog(
                activity,
                viewModel
            )
            GarnoBexViewModel.NavigationTarget.MARKET_MY_OPERATIONS -> finishWithMarketResult(
                activity
            )
            // Player detail goes through the is Intent check in openPlayerDetail, so a mismatched
            // input is ignored.
            GarnoBexViewModel.NavigationTarget.PLAYER_DETAIL -> openPlayerDetail(activity, viewModel)
            // IN_APP_REVIEW and FINISH only call activity methods and read no navigation data.
            GarnoBexViewModel.NavigationTarget.IN_APP_REVIEW -> activity.requestInAppReview()
            GarnoBexViewModel.NavigationTarget.BRIREFEN_CONFIGURATIONS -> openEditLeagueConfigurations(
                activity,
                viewModel
            )
            GarnoBexViewModel.NavigationTarget.BRALETRA -> openUpgradeToPremium(
                activity,
                viewModel
            )
            // FINISH reports RESULT_OK, unlike MARKET_MY_OPERATIONS, which signals through
            // RESULT_CANCELED plus an extra.
            GarnoBexViewModel.NavigationTarget.FINISH -> activity.finishScreenWithResult(
                Activity.RESULT_OK
            )
            else -> {
            }
        }
    }

}
