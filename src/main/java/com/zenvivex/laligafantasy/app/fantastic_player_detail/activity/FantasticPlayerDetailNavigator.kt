/*
 * Hands results back to the screen that opened the player detail activity, then closes it; only
 * the historical value event instead opens a dialog and keeps the screen open. The view model
 * picks a NavigationEvent, and navigate maps it to a result code and optional data. Integer codes
 * from ReturnIntention go into that data under the return intention key.
 */
package com.zenvivex.laligafantasy.app.fantastic_player_detail.activity

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.content.Intent
import com.zenvivex.laligafantasy.app.common.base.ActivityNavigator
import fantastic.historicalvalue.PlayerHistoricalValueFragment
import javax.inject.Inject

class FantasticPlayerDetailNavigator @Inject constructor() : ActivityNavigator() {
    companion object {}

    /**
     * Each code is sent as a plain Int extra, so the screen that reads the result compares against
     * these numbers (1, 2, 3), not against the enum.
     */
    enum class ReturnIntention(val code: Int) {
        GO_TO_MY_LINEUP(1),
        REFRESH_MARKET(2),
        REFRESH_SQUAD(3)
    }

    /**
     * Every branch except FANTASTIC_HISTORICAL_VALUE sets a result and falls through to the finish
     * call at the end.
     */
    fun navigate(
        activity: FantasticPlayerDetailActivity,
        screen: FantasticPlayerDetailViewModel.NavigationEvent,
        viewModel: FantasticPlayerDetailViewModel
    ) {
        when (screen) {
            FantasticPlayerDetailViewModel.NavigationEvent.FANTASTIC_HISTORICAL_VALUE -> {
                PlayerHistoricalValueFragment()
                    .show(
                        activity.supportFragmentManager,
                        "fantastic_historical_value_dialog_fragment"
                    )
                // The dialog is shown on top of this screen, which stays open
                return
            }
            // The nickname comes from a nullable call, so when no player is selected the extra is
            // stored as null next to GO_TO_MY_LINEUP (code 1).
            FantasticPlayerDetailViewModel.NavigationEvent.FANTASTIC_MY_LINEUP -> activity.setResult(
                RESULT_OK,
                Intent().apply {
                    putExtra(
                        "key_extra_fantastic_player_detail_return_intention_type",
                        ReturnIntention.GO_TO_MY_LINEUP.code
                    )
                    putExtra(
                        "key_extra_fantastic_player_detail_player_bought_name",
                        viewModel.getSelectedPlayer()?.nickname
                    )
                }
            )
            // Result data is built only when the view model reports a change.
            FantasticPlayerDetailViewModel.NavigationEvent.FINISH_OK -> if (viewModel.isChanged()) activity.setResult(
                RESULT_OK, Intent().apply {
                    putExtra(
                        "key_extra_fantastic_player_detail_return_intention_type",
                        ReturnIntention.REFRESH_SQUAD.code
                    )
                    putExtra(
                        "key_extra_fantastic_player_detail_return_intention_type",
                        ReturnIntention.REFRESH_MARKET.code
                    )
                }
            ) else activity.setResult(
                RESULT_OK
            )
            // A cancelled finish carries no data at all.
            FantasticPlayerDetailViewModel.NavigationEvent.FINISH_CANCELLED -> activity.setResult(
                RESULT_CANCELED
            )
        }
        // Finishing after the transition lets any shared element return animation play before the
        // activity closes.
        activity.finishAfterTransition()
    }
}
