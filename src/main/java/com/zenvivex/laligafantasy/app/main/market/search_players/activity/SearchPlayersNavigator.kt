/*
 * Turns each Screen value requested by the search-players view model into an Android navigation
 * action: opening player detail, finishing with a result that flags the market "my operations"
 * section, or letting the activity finish itself. The player-detail path reads the view model's
 * activityNavigationData and hands it to the inherited launchNavigation, so that data has to be
 * set before PLAYER_DETAIL is dispatched.
 */
package com.zenvivex.laligafantasy.app.main.market.search_players.activity

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.app.common.base.ActivityNavigator
import com.zenvivex.laligafantasy.app.player_detail.activity.PlayerDetailActivity
import com.zenvivex.laligafantasy.business.model.entities.ActivityNavigationData
import javax.inject.Inject

class SearchPlayersNavigator @Inject constructor() : ActivityNavigator() {

    fun navigate(
        activity: SearchPlayersActivity,
        viewModel: SearchPlayersViewModel,
        screen: SearchPlayersViewModel.Screen
    ) {
        // Each of the three Screen values has its own branch, so any new Screen value needs a
        // branch here before it does anything.
        when (screen) {
            SearchPlayersViewModel.Screen.PLAYER_DETAIL -> navigateToPlayerDetail(activity, viewModel)
            SearchPlayersViewModel.Screen.MARKET_MY_OPERATIONS -> finishToMarketOperations(activity)
            SearchPlayersViewModel.Screen.FINISH -> activity.finishScreen()
        }
    }

    // Closes the screen and tells the caller to open the market's "my operations" section
    private fun finishToMarketOperations(context: SearchPlayersActivity) {
        val resultIntent = Intent()
        resultIntent.putExtra(
            "KEY_INTENT_EXTRA_NEEDS_TO_NAVIGATE_TO_MARKET_MY_OPERATIONS",
            true
        )
        // The result code is RESULT_CANCELED, so a receiver has to check the boolean extra rather
        // than the result code to learn that it should open the operations section.
        context.setResult(Activity.RESULT_CANCELED, resultIntent)
        context.finish()
        // Called right after finish, this replaces the default exit animation with a slide.
        context.overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
    }

    private fun navigateToPlayerDetail(
        context: SearchPlayersActivity,
        viewModel: SearchPlayersViewModel
    ) {
        // If no navigation data has been set, the call returns and nothing is launched.
        val navigationData = viewModel.activityNavigationData ?: return
        // When the input is an Intent, only its extras are copied into a new Intent aimed at
        // PlayerDetailActivity, so the target class is always fixed here. Any other input is
        // launched exactly as given.
        val input = navigationData.input as? Intent
        if (input != null) {
            Intent(context, PlayerDetailActivity::class.java).apply {
                putExtras(input)
                launchNavigation(
                    ActivityNavigationData(
                        navigationData.activityResultLauncher as ActivityResultLauncher<Intent>,
                        this,
                        navigationData.optionsCompat
                    )
                )
            }
        } else {
            launchNavigation(navigationData)
        }
    }

    companion object
}
