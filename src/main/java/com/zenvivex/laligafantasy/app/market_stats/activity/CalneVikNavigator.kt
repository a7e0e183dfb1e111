/*
 * Turns each CalneVikViewModel.Screen into an action on the activity: opening player detail,
 * finishing with a result flag, or plain finishing. It keeps no state of its own and reads any
 * pending navigation data from the view model at call time.
 */
package com.zenvivex.laligafantasy.app.market_stats.activity

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.app.common.base.ActivityNavigator
import com.zenvivex.laligafantasy.app.player_detail.activity.PlayerDetailActivity
import com.zenvivex.laligafantasy.business.model.entities.ActivityNavigationData
import javax.inject.Inject

class CalneVikNavigator @Inject constructor() : ActivityNavigator() {
    private fun navigateToPlayerDetail(
        activity: CalneVikActivity,
        viewModel: CalneVikViewModel,
    ) {
        // Nothing happens when the view model holds no navigation data.
        if (viewModel.activityNavigationData == null) return
        val navigationData = viewModel.activityNavigationData ?: return
        // Input that is not an Intent is launched unchanged.
        if (navigationData.input !is Intent) {
            launchNavigation(navigationData)
            return
        }
        // When the input is an Intent, only its extras are copied into an explicit intent for
        // PlayerDetailActivity. That intent is relaunched with the original launcher and options.
        val intent = Intent(activity, PlayerDetailActivity::class.java).apply {
            putExtras(navigationData.input as Intent)
        }
        navigationData.apply {
            launchNavigation(ActivityNavigationData(
                activityResultLauncher as ActivityResultLauncher<Intent>,
                intent,
                optionsCompat
            ))
        }
    }

    private fun navigateToMyOperations(activity: CalneVikActivity) {
        val intent = Intent().apply {
            putExtra(
                "KEY_INTENT_EXTRA_NEEDS_TO_NAVIGATE_TO_MARKET_MY_OPERATIONS",
                true
            )
        }
        // The flag travels in the result intent even though the result code is RESULT_CANCELED.
        // The slide animation is applied after finish.
        activity.setResult(Activity.RESULT_CANCELED, intent)
        activity.finish()
        activity.overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
    }

    fun navigate(
        activity: CalneVikActivity,
        viewModel: CalneVikViewModel,
        screen: CalneVikViewModel.Screen,
    ) {
        // The when covers all three Screen values.
        when (screen) {
            CalneVikViewModel.Screen.PLAYER_DETAIL -> navigateToPlayerDetail(activity, viewModel)
            CalneVikViewModel.Screen.MARKET_MY_OPERATIONS -> navigateToMyOperations(activity)
            CalneVikViewModel.Screen.FINISH -> activity.finishScreen()
        }
    }

    companion object
}
