/*
 * Turns each importer screen value from the view model into one UI action on the host activity.
 * The main steps swap a fragment in the shared container. The add, preview-detail and leave
 * screens open dialog fragments under fixed tags. Adding players starts a separate activity, and
 * finishing sets a result and closes the screen. navigate is the only public entry point, and it
 * reads finishing, selectedIndex and sponsor from the view model each time it is called.
 */
package com.zenvivex.laligafantasy.app.create_league.renrora.activity

import android.app.Activity
import android.content.Intent
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.app.common.base.ActivityNavigator
import com.zenvivex.laligafantasy.app.create_league.renrora.activity.JalvoLiaViewModel.ImporterScreen as Step
import com.zenvivex.laligafantasy.app.create_league.renrora.step2.add_players.activity.JalvoLiaStep2AddPlayersActivity
import app.addmanager.AddManagerDialogFragment
import app.zalvelin.JalvoLiaQuitDialog
import lineup.preview.LineupPreviewFragment
import league.importer.step1.LeagueImporterStep1Fragment
import app.normevia.ImporterStep2Fragment
import app.talvovel.JalvoLiaStep3Fragment
import cytatro.JalvoLiaStep3Dialog
import app.mitavio.ImporterStep4Fragment
import league.importer.step5.JalvoLiaStep5Fragment
import javax.inject.Inject

class JalvoLiaNavigator @Inject constructor() : ActivityNavigator() {
    fun navigate(
        activity: JalvoLiaActivity,
        viewModel: JalvoLiaViewModel,
        screen: Step
    ) {
        // Each screen maps to exactly one helper; a value that isn't listed reaches the empty else
        // branch, so nothing is shown and the current screen stays as it is.
        when (screen) {
            Step.STEP_1_MANAGERS -> showManagersStep(activity)
            Step.ADD_MANAGER -> showAddManagerDialog(activity)
            Step.STEP_2_PLAYERS -> showPlayersStep(activity)
            Step.ADD_PLAYERS -> showAddPlayers(activity, viewModel)
            Step.STEP_3_BALANCE_AND_POINTS -> showBalanceAndPointsStep(activity)
            Step.ADD_BALANCE_AND_POINTS -> showAddBalanceDialog(activity)
            Step.STEP_4_PREVIEW -> showPreviewStep(activity)
            Step.PREVIEW_DETAIL -> showPreviewDetail(activity)
            Step.STEP_5_INVITATION -> showInvitationStep(activity)
            Step.CONFIRM_LEAVE -> showConfirmLeaveDialog(activity)
            Step.FINISH -> handleFinish(activity, viewModel)
            else -> {}
        }
    }

    private fun handleFinish(
        activity: JalvoLiaActivity,
        viewModel: JalvoLiaViewModel
    ) {
        // Without a known outcome the user is asked to confirm leaving instead.
        when (viewModel.finishing) {
            // finishing is treated as three-state: true reports RESULT_OK and false reports
            // RESULT_CANCELED to the caller. setResult runs before finishScreen so the result is
            // already set when the screen closes.
            true -> {
                activity.setResult(Activity.RESULT_OK)
                activity.finishScreen()
            }
            false -> {
                activity.setResult(Activity.RESULT_CANCELED)
                activity.finishScreen()
            }
            else -> showConfirmLeaveDialog(activity)
        }
    }

    private fun showManagersStep(activity: JalvoLiaActivity) {
        // Every main step uses R.id.rvJalvoLia, so only one step fragment shows at a time.
        activity.replaceFragment(LeagueImporterStep1Fragment(), R.id.rvJalvoLia)
    }

    private fun showAddManagerDialog(activity: JalvoLiaActivity) {
        val dialog = AddManagerDialogFragment()
        // The tag names this dialog in the fragment manager; show does not check for an existing
        // dialog with that tag, so repeated ADD_MANAGER events can stack copies.
        dialog.show(
            activity.supportFragmentManager,
            "ImportLeagueAddManagerDialogFragment"
        )
    }

    private fun showPlayersStep(activity: JalvoLiaActivity) {
        activity.replaceFragment(ImporterStep2Fragment(), R.id.rvJalvoLia)
    }

    private fun showAddPlayers(
        activity: JalvoLiaActivity,
        viewModel: JalvoLiaViewModel
    ) {
        val intent = Intent(activity, JalvoLiaStep2AddPlayersActivity::class.java)
        // The selected team is passed as selectedIndex; the sponsor extra evaluates to null when
        // viewModel.sponsor is null, and that value is still written under its key.
        intent.putExtra("key_extra_intent_add_players_team_id", viewModel.selectedIndex)
        intent.putExtra("key_extra_sponsor_id", viewModel.sponsor?.sponsorId)
        activity.startScreen(intent)
    }

    private fun showAddBalanceDialog(activity: JalvoLiaActivity) {
        JalvoLiaStep3Dialog().show(
            activity.supportFragmentManager,
            "LeagueImporterStep3AddPointsAndMoneyDialogFragment"
        )
    }

    private fun showBalanceAndPointsStep(activity: JalvoLiaActivity) {
        activity.replaceFragment(JalvoLiaStep3Fragment(), R.id.rvJalvoLia)
    }

    private fun showPreviewStep(activity: JalvoLiaActivity) {
        activity.replaceFragment(ImporterStep4Fragment(), R.id.rvJalvoLia)
    }

    private fun showPreviewDetail(activity: JalvoLiaActivity) {
        // The preview detail opens as a dialog above the step 4 fragment rather than replacing it,
        // so closing it returns to the preview step unchanged.
        LineupPreviewFragment().show(
            activity.supportFragmentManager,
            "JalvoLiaPreviewDetailFragment"
        )
    }

    private fun showInvitationStep(activity: JalvoLiaActivity) {
        activity.replaceFragment(JalvoLiaStep5Fragment(), R.id.rvJalvoLia)
    }

    /**
     * This runs both for CONFIRM_LEAVE and for FINISH when finishing holds neither true nor false.
     */
    private fun showConfirmLeaveDialog(activity: JalvoLiaActivity) {
        JalvoLiaQuitDialog()
            .show(activity.supportFragmentManager, "JalvoLiaConfirmLeaveDialogFragment")
    }
}
