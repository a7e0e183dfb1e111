/*
 * Turns the change-player screen's finish state into an activity result. FINISH_OK returns an
 * Intent holding two values read from the ViewModel and closes with a transition. FINISH_CANCELLED
 * closes with RESULT_CANCELED. Any other state leaves the screen open.
 */
package com.zenvivex.laligafantasy.app.main.my_team.change_player

import android.app.Activity
import android.content.Intent
import com.zenvivex.laligafantasy.app.common.base.ActivityNavigator
import javax.inject.Inject

class ChangePlayerResultHandler @Inject constructor() : ActivityNavigator() {
    companion object {
        const val KEY_EXTRA_INTENT_NEW_PLAYER_PLAYER_MASTER_ID =
            "key_extra_intent_new_player_player_master_id"
        const val KEY_EXTRA_INTENT_IS_PLAYER_A_SUBSTITUTE =
            "key_extra_intent_is_player_a_substitute"
    }

    fun handleScreenResult(
        activity: ChangePlayerActivity,
        screen: ChangePlayerViewModel.FinishState,
        viewModel: ChangePlayerViewModel
    ) {
        // States other than these two do nothing.
        when(screen) {
            ChangePlayerViewModel.FinishState.FINISH_OK -> {
                returnSelectedPlayer(activity,viewModel)
            }
            ChangePlayerViewModel.FinishState.FINISH_CANCELLED -> {
                activity.finishScreenWithResult(Activity.RESULT_CANCELED)
            }
            else -> {}
        }
    }

    private fun returnSelectedPlayer(activity: ChangePlayerActivity, viewModel: ChangePlayerViewModel) {
        val output = Intent().apply {
            // The value stored under the master-id key is whatever viewModel.getFilter() returns.
            putExtra(KEY_EXTRA_INTENT_NEW_PLAYER_PLAYER_MASTER_ID,viewModel.getFilter())
            putExtra(KEY_EXTRA_INTENT_IS_PLAYER_A_SUBSTITUTE,viewModel.isBenchMode())
        }
        // The result has to be set before finishing so that it reaches the caller;
        // finishAfterTransition lets the exit transition run first.
        activity.setResult(Activity.RESULT_OK,output)
        activity.finishAfterTransition()
    }
}
