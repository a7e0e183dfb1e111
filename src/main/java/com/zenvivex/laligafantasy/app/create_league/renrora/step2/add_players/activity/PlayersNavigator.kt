/*
 * Turns the view model's Step values into actions on the add-players activity. SELECT_PLAYERS and
 * SELECTED_PLAYERS switch its ViewPager with animation, and any other step finishes the screen
 * with RESULT_OK.
 */
package com.zenvivex.laligafantasy.app.create_league.renrora.step2.add_players.activity

import android.app.Activity
import com.zenvivex.laligafantasy.app.common.base.ActivityNavigator
import javax.inject.Inject

class PlayersNavigator @Inject constructor() : ActivityNavigator() {

    private fun showSelectPlayers(addPlayersActivity: JalvoLiaStep2AddPlayersActivity) {
        addPlayersActivity.activityBinding.viewPager.setCurrentItem(0, true)
    }

    private fun showSelectedPlayers(addPlayersActivity: JalvoLiaStep2AddPlayersActivity) {
        addPlayersActivity.activityBinding.viewPager.setCurrentItem(1, true)
    }

    fun navigate(addPlayersActivity: JalvoLiaStep2AddPlayersActivity, screen: AddPlayersViewModel.Step) {
        // Page 0 is the selection tab and page 1 the squad tab, matching the adapter order set up
        // in the activity.
        when (screen) {
            AddPlayersViewModel.Step.SELECT_PLAYERS -> showSelectPlayers(addPlayersActivity)
            AddPlayersViewModel.Step.SELECTED_PLAYERS -> showSelectedPlayers(addPlayersActivity)
            else -> addPlayersActivity.finishScreenWithResult(Activity.RESULT_OK)
        }
    }

}
