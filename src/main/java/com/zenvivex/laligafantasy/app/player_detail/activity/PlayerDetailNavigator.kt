/*
 * Turns each Action emitted by PlayerDetailViewModel into a screen change on PlayerDetailActivity:
 * a dialog fragment, a new activity, an in-app review request, or closing the screen with a
 * result. Dialog actions read viewModel.dialogNavigationData when navigate runs, and the
 * league-configurations action reads viewModel.activityNavigationData. The view model therefore
 * has to fill that field before it emits the action. If the field is null, the action does
 * nothing. Each dialog is attached to the activity's supportFragmentManager under its own tag.
 */
package com.zenvivex.laligafantasy.app.player_detail.activity

import app.team.AddPlayerToMarketDialogFragment
import android.app.Activity
import android.content.Intent
import com.zenvivex.laligafantasy.business.navigation.dialog.DialogNavigationData
import androidx.activity.result.ActivityResultLauncher
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.app.common.base.ActivityNavigator
import com.zenvivex.laligafantasy.app.main.brirefen_configurations.activity.EditLeagueConfigurationsActivity
import com.zenvivex.laligafantasy.app.main.braletra.UpgradeToPremiumSuggestActivity
import com.zenvivex.laligafantasy.app.player_detail.activity.PlayerDetailViewModel.Action
import com.zenvivex.laligafantasy.app.player_detail.activity.PlayerDetailViewModel.Action.*
import com.zenvivex.laligafantasy.business.model.entities.ActivityNavigationData
import app.selsanor.MakeDirectOfferDialogFragment
import app.quadelor.EditABidDialogFragment
import app.viewmodels.EditABuyOfferDialogFragment
import app.telnonix.EditALoanOfferDialogFragment
import cymelio.IncreasePrivoRaValueDialogFragment
import javax.inject.Inject
import app.belnovio.makealoanoffer.MakeALoanOfferDialogFragment
import market.makebid.MakeABidDialogFragment
import app.market.viewmodel.MakeABuyOfferDialog
import app.privora.PayPrivoRaDialogFragment
import app.playervalue.PlayerValueDialog

/**
 * Has no state of its own, so one injected instance can serve any number of navigate calls.
 * Activity launching goes through launchNavigation, which it inherits from ActivityNavigator.
 */
class PlayerDetailNavigator @Inject constructor() : ActivityNavigator() {

    /**
     * Handles one Action per call; the activity and view model must belong to the same screen,
     * because the payload comes from the view model.
     */
    fun navigate(
        activity: PlayerDetailActivity,
        viewModel: PlayerDetailViewModel,
        screen: Action
    ) {
        // Any Action without a branch here falls to else and is ignored, so a new Action needs its
        // own branch to have any effect.
        when (screen) {
            FINISH -> finishWithResult(activity, viewModel)
            MAKE_BID -> showMakeBidDialog(activity, viewModel)
            MAKE_DIRECT_OFFER -> showMakeDirectOfferDialog(activity, viewModel)
            MAKE_BUY_OFFER -> showMakeBuyOfferDialog(activity, viewModel)
            MAKE_LOAN_OFFER -> showMakeLoanOfferDialog(activity, viewModel)
            EDIT_BID -> showQuadeLorDialog(activity, viewModel)
            EDIT_BUY_OFFER -> showEditBuyOfferDialog(activity, viewModel)
            EDIT_LOAN_OFFER -> showEditLoanOfferDialog(activity, viewModel)
            PAY_BUYOUT_CLAUSE -> showPayPrivoRaDialog(activity, viewModel)
            CYMELIO -> showIncreasePrivoRaDialog(activity, viewModel)
            MARKET_MY_OPERATIONS -> finishWithMarketOperations(activity)
            HISTORICAL_MARKET_VALUE -> showHistoricalValueDialog(activity, viewModel)
            ADD_PLAYER_TO_MARKET -> showAddPlayerToMarketDialog(activity, viewModel)
            // The review request is left to the activity, so this branch needs no view-model data.
            IN_APP_REVIEW -> activity.requestInAppReview()
            BRALETRA -> navigateToUpgradeToPremium(activity)
            BRIREFEN_CONFIGURATIONS -> navigateToEditLeagueConfigurations(
                activity,
                viewModel,
            )
            else -> Unit
        }
    }

    /**
     * Every show* dialog method below follows the same pattern. It casts dialogNavigationData to
     * DialogNavigationData<Intent>?, and if that is null no dialog is shown. Otherwise the data
     * goes to the fragment's factory and the fragment is shown under a fixed tag.
     */
    private fun showMakeBidDialog(
        activity: PlayerDetailActivity,
        viewModel: PlayerDetailViewModel
    ) {
        (viewModel.dialogNavigationData as DialogNavigationData<Intent>?)?.let {
            // The tag lets the fragment manager find this dialog again through findFragmentByTag;
            // each dialog type uses a different tag.
            MakeABidDialogFragment.create(it).show(
                activity.supportFragmentManager,
                "MAKE_A_BID_DIALOG_TAG"
            )
        }
    }

    /**
     * Serves the EDIT_BID action, even though the name differs from the other edit methods.
     */
    private fun showQuadeLorDialog(
        activity: PlayerDetailActivity,
        viewModel: PlayerDetailViewModel
    ) {
        (viewModel.dialogNavigationData as DialogNavigationData<Intent>?)?.let {
            EditABidDialogFragment.create(it).show(
                activity.supportFragmentManager,
                "EDIT_A_BID_DIALOG_TAG"
            )
        }
    }

    private fun showMakeDirectOfferDialog(
        activity: PlayerDetailActivity,
        viewModel: PlayerDetailViewModel
    ) {
        (viewModel.dialogNavigationData as DialogNavigationData<Intent>?)?.let {
            // This fragment's factory is named createDialog rather than create, unlike the other
            // dialogs.
            MakeDirectOfferDialogFragment.createDialog(it).show(
                activity.supportFragmentManager,
                "MAKE_A_DIRECT_OFFER_DIALOG_TAG"
            )
        }
    }

    private fun showMakeBuyOfferDialog(
        activity: PlayerDetailActivity,
        viewModel: PlayerDetailViewModel
    ) {
        (viewModel.dialogNavigationData as DialogNavigationData<Intent>?)?.let {
            MakeABuyOfferDialog.create(it).show(
                activity.supportFragmentManager,
                "MAKE_A_BUY_OFFER_DIALOG_TAG"
            )
        }
    }

    private fun showEditBuyOfferDialog(
        activity: PlayerDetailActivity,
        viewModel: PlayerDetailViewModel
    ) {
        (viewModel.dialogNavigationData as DialogNavigationData<Intent>?)?.let {
            EditABuyOfferDialogFragment.create(it).show(
                activity.supportFragmentManager,
                "EDIT_A_BUY_OFFER_DIALOG_TAG"
            )
        }
    }

    private fun showMakeLoanOfferDialog(
        activity: PlayerDetailActivity,
        viewModel: PlayerDetailViewModel
    ) {
        (viewModel.dialogNavigationData as DialogNavigationData<Intent>?)?.let {
            MakeALoanOfferDialogFragment.create(it).show(
                activity.supportFragmentManager,
                "MAKE_A_LOAN_OFFER_DIALOG_TAG"
            )
        }
    }

    private fun showEditLoanOfferDialog(
        activity: PlayerDetailActivity,
        viewModel: PlayerDetailViewModel
    ) {
        (viewModel.dialogNavigationData as DialogNavigationData<Intent>?)?.let {
            // The loan-offer edit dialog is built with newInstance, the same factory the payment
            // and value dialogs use.
            EditALoanOfferDialogFragment.newInstance(it).show(
                activity.supportFragmentManager,
                "EDIT_A_LOAN_OFFER_DIALOG_TAG"
            )
        }
    }

    /**
     * Serves PAY_BUYOUT_CLAUSE; its fragment tag carries that action's name rather than the
     * method's.
     */
    private fun showPayPrivoRaDialog(
        activity: PlayerDetailActivity,
        viewModel: PlayerDetailViewModel
    ) {
        (viewModel.dialogNavigationData as DialogNavigationData<Intent>?)?.let {
            PayPrivoRaDialogFragment.newInstance(it).show(
                activity.supportFragmentManager,
                "PAY_BUYOUT_CLAUSE_DIALOG_TAG"
            )
        }
    }

    private fun showIncreasePrivoRaDialog(
        activity: PlayerDetailActivity,
        viewModel: PlayerDetailViewModel
    ) {
        (viewModel.dialogNavigationData as DialogNavigationData<Intent>?)?.let {
            IncreasePrivoRaValueDialogFragment.newInstance(it).show(
                activity.supportFragmentManager,
                "CYMELIO_DIALOG_TAG"
            )
        }
    }

    private fun showAddPlayerToMarketDialog(
        activity: PlayerDetailActivity,
        viewModel: PlayerDetailViewModel
    ) {
        (viewModel.dialogNavigationData as DialogNavigationData<Intent>?)?.let {
            AddPlayerToMarketDialogFragment.newInstance(it).show(
                activity.supportFragmentManager,
                "ADD_PLAYER_TO_MARKET_DIALOG_TAG"
            )
        }
    }

    /**
     * Builds an explicit Intent for EditLeagueConfigurationsActivity and copies into it the extras
     * of the Intent held in activityNavigationData.input. The launch uses the launcher stored in
     * that data, so the result comes back to whatever callback registered that launcher.
     */
    private fun navigateToEditLeagueConfigurations(
        activity: PlayerDetailActivity,
        viewModel: PlayerDetailViewModel
    ) {
        viewModel.activityNavigationData?.let {
            val intent = Intent(activity, EditLeagueConfigurationsActivity::class.java)
            // input must be an Intent; putExtras(Intent) copies only its extras, not its action or
            // target.
            intent.putExtras(it.input as Intent)
            // The optionsCompat from the view model is passed through unchanged, so any transition
            // options it holds apply to this launch.
            launchNavigation(
                ActivityNavigationData(
                    it.activityResultLauncher as ActivityResultLauncher<Intent>,
                    intent,
                    it.optionsCompat
                )
            )
        }
    }

    /**
     * Needs no view-model data; activity.startScreen does the launch.
     */
    private fun navigateToUpgradeToPremium(
        activity: PlayerDetailActivity
    ) {
        activity.startScreen(
            Intent(activity, UpgradeToPremiumSuggestActivity::class.java),
        )
    }

    private fun showHistoricalValueDialog(
        activity: PlayerDetailActivity,
        viewModel: PlayerDetailViewModel,
    ) {
        (viewModel.dialogNavigationData as DialogNavigationData<Intent>?)?.let {
            PlayerValueDialog.newInstance(it).show(
                activity.supportFragmentManager,
                "HISTORICAL_VALUE_DIALOG_TAG"
            )
        }
    }

    /**
     * Closes the screen with RESULT_OK and puts viewModel.isInitialized into the result under the
     * market-operation key, so the caller sees that flag's value at the moment of closing.
     */
    private fun finishWithResult(
        activity: PlayerDetailActivity,
        viewModel: PlayerDetailViewModel
    ) {
        val intent = Intent()
        intent.putExtra(
            "key_extra_intent_a_market_operation_has_been_made",
            viewModel.isInitialized
        )
        // setResult has to come before finish so the result reaches the caller.
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
        // Called straight after finish, this swaps the default exit animation for the slide pair;
        // called earlier, it would have no effect.
        activity.overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
    }

    /**
     * Reports RESULT_CANCELED but still attaches an extra set to true, so the caller has to read
     * the extras even on a cancelled result to learn it should navigate to market operations.
     */
    private fun finishWithMarketOperations(activity: PlayerDetailActivity) {
        val intent = Intent()
        intent.putExtra(
            "KEY_INTENT_EXTRA_NEEDS_TO_NAVIGATE_TO_MARKET_MY_OPERATIONS",
            true
        )
        activity.setResult(Activity.RESULT_CANCELED, intent)
        activity.finish()
        activity.overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
    }
}
