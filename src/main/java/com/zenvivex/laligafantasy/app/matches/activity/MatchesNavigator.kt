/*
 * Turns each MatchesScreen into an action on MatchesActivity. PLAYER_DETAIL launches player detail
 * from the navigation data held by the view model, and MARKET_MY_OPERATIONS closes the activity
 * with a flagged result. FINISH calls finishScreen. MatchesFragment reads this same flag back from
 * player detail's result and then requests MARKET_MY_OPERATIONS, so the flag is passed one level
 * further up to whatever started this activity.
 */
package com.zenvivex.laligafantasy.app.matches.activity

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.app.common.base.ActivityNavigator
import com.zenvivex.laligafantasy.app.player_detail.activity.PlayerDetailActivity
import com.zenvivex.laligafantasy.business.model.entities.ActivityNavigationData
import javax.inject.Inject

class MatchesNavigator @Inject constructor() : ActivityNavigator() {

    companion object {
        const val KEY_INTENT_EXTRA_NEEDS_TO_NAVIGATE_TO_MARKET_MY_OPERATIONS = "KEY_INTENT_EXTRA_NEEDS_TO_NAVIGATE_TO_MARKET_MY_OPERATIONS"
    }

    fun navigate(activity: MatchesActivity, viewModel: MatchesActivityViewModel, screen: MatchesActivityViewModel.MatchesScreen) = when (screen) {
        MatchesActivityViewModel.MatchesScreen.PLAYER_DETAIL -> navigateToPlayerDetail(activity, viewModel)
        MatchesActivityViewModel.MatchesScreen.MARKET_MY_OPERATIONS -> finishWithMarketOperations(activity)
        MatchesActivityViewModel.MatchesScreen.FINISH -> activity.finishScreen()
    }

    private fun finishWithMarketOperations(activity: MatchesActivity) {
        // Returns RESULT_CANCELED rather than OK, so the receiver must check the extra, as
        // MatchesFragment does, to tell this case apart from a plain cancel.
        Intent().apply {
            putExtra(KEY_INTENT_EXTRA_NEEDS_TO_NAVIGATE_TO_MARKET_MY_OPERATIONS, true)
        }.also {
            activity.setResult(Activity.RESULT_CANCELED, it)
            activity.finish()
            // Called after finish so that the exit uses the slide-to-right animation pair.
            activity.overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        }
    }

    private fun navigateToPlayerDetail(activity: MatchesActivity, viewModel: MatchesActivityViewModel) {
        // When no navigation data is stored, nothing is launched.
        if (viewModel.activityNavigationData != null) {
            viewModel.activityNavigationData?.let { data ->
                if (data.input is Intent) {
                    // The incoming Intent carries only extras. A new explicit Intent for
                    // PlayerDetailActivity copies them and reuses the original launcher and
                    // transition options, so the result still goes back to that launcher's owner.
                    Intent(activity, PlayerDetailActivity::class.java).apply {
                        putExtras(data.input as Intent)
                    }.let {
                        ActivityNavigationData(
                            activityResultLauncher = data.activityResultLauncher as ActivityResultLauncher<Intent>,
                            input = it,
                            optionsCompat = data.optionsCompat
                        )
                    }.also(::launchNavigation)
                } else {
                    // Input that is not an Intent is launched unchanged.
                    launchNavigation(data)
                }
            }
        }
    }
}
