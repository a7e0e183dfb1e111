/*
 * Turns each Screen value requested by UpgradeToPremiumSuggestViewModel into an action on
 * UpgradeToPremiumSuggestActivity: opening the league configurations editor, opening the store, or
 * finishing the activity. Both launches read the view model's activityNavigationData. They copy
 * the extras of its input Intent onto a new Intent for the destination and pass it, with the same
 * launcher and options, to launchNavigation. The view model must therefore set
 * activityNavigationData before navigate is called; if it is null, neither launch happens.
 */
package com.zenvivex.laligafantasy.app.main.braletra

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.zenvivex.laligafantasy.app.common.base.ActivityNavigator
import com.zenvivex.laligafantasy.app.main.brirefen_configurations.activity.EditLeagueConfigurationsActivity
import com.zenvivex.laligafantasy.app.main.braletra.UpgradeToPremiumSuggestViewModel.Screen
import com.zenvivex.laligafantasy.app.store.activity.StoreActivity
import com.zenvivex.laligafantasy.business.model.entities.ActivityNavigationData
import javax.inject.Inject

class UpgradeToPremiumSuggestNavigator @Inject constructor() : ActivityNavigator() {

    private fun openEditLeagueConfigurations(
        activity: UpgradeToPremiumSuggestActivity,
        viewModel: UpgradeToPremiumSuggestViewModel
    ) {
        viewModel.activityNavigationData?.let {
            val destination = EditLeagueConfigurationsActivity::class.java
            val destinationIntent = Intent(activity, destination)
            // Only the extras of the input Intent are carried over; the new Intent's target is
            // EditLeagueConfigurationsActivity.
            destinationIntent.putExtras(it.input as Intent)
            // Reusing the caller's launcher sends the destination's result back to whoever
            // registered that launcher.
            val navigationData = ActivityNavigationData(
                it.activityResultLauncher as ActivityResultLauncher<Intent>,
                destinationIntent,
                it.optionsCompat
            )
            launchNavigation(navigationData)
        }
    }

    private fun openStore(activity: UpgradeToPremiumSuggestActivity, viewModel: UpgradeToPremiumSuggestViewModel) {
        viewModel.activityNavigationData?.let {
            val destination = StoreActivity::class.java
            val destinationIntent = Intent(activity, destination)
            // Same pattern as the configurations launch; only the destination class differs.
            destinationIntent.putExtras(it.input as Intent)
            val navigationData = ActivityNavigationData(
                it.activityResultLauncher as ActivityResultLauncher<Intent>,
                destinationIntent,
                it.optionsCompat
            )
            launchNavigation(navigationData)
        }
    }

    fun navigate(
        activity: UpgradeToPremiumSuggestActivity,
        viewModel: UpgradeToPremiumSuggestViewModel,
        screen: Screen
    ){
        when (screen) {
            Screen.BRIREFEN_CONFIGURATIONS -> openEditLeagueConfigurations(activity, viewModel)
            Screen.STORE -> openStore(activity, viewModel)
            // FINISH reads no navigation data, so it works even when activityNavigationData is
            // null.
            Screen.FINISH -> activity.finish()
        }
    }

}
