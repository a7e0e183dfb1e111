/*
 * Turns each Screen value emitted by the configuration view model into an action on the host
 * activity. The editing screen places a new PremiumLeagueConfigsFragment in the binding's
 * container. The store is launched through the inherited launchNavigation, using launcher data
 * held by the view model. The two finish values end the activity with an OK or a cancelled result
 * code.
 */
package com.zenvivex.laligafantasy.app.main.brirefen_configurations.activity

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import app.binding.EditLeagueConfigurationsActivityBinding
import com.zenvivex.laligafantasy.app.common.base.ActivityNavigator
import app.league.configurations.PremiumLeagueConfigsFragment
import com.zenvivex.laligafantasy.app.store.activity.StoreActivity
import com.zenvivex.laligafantasy.business.model.entities.ActivityNavigationData
import javax.inject.Inject

class EditLeagueConfigurationsNavigator @Inject constructor() : ActivityNavigator(){

    fun navigate(
        activity: EditLeagueConfigurationsActivity,
        screen: EditLeagueConfigurationsViewModel.Screen,
        viewModel: EditLeagueConfigurationsViewModel,
        viewBinding: EditLeagueConfigurationsActivityBinding
    ) {
        when (screen) {
            EditLeagueConfigurationsViewModel.Screen.BRIREFEN_CONFIGURATIONS -> {
                showEditLeagueConfigurations(
                    activity = activity,
                    viewBinding = viewBinding
                )
            }

            EditLeagueConfigurationsViewModel.Screen.STORE -> {
                openStore(
                    activity = activity,
                    viewModel = viewModel
                )
            }
            EditLeagueConfigurationsViewModel.Screen.FINISH_OK -> activity.finishScreenWithResult(
                resultCode = Activity.RESULT_OK
            )
            
            EditLeagueConfigurationsViewModel.Screen.FINISH_CANCELLED -> activity.finishScreenWithResult(
                resultCode = Activity.RESULT_CANCELED
            )
        }
    }

    private fun showEditLeagueConfigurations(activity: EditLeagueConfigurationsActivity, viewBinding: EditLeagueConfigurationsActivityBinding) {
        // A new fragment instance is created on each BRIREFEN_CONFIGURATIONS emission and replaces
        // whatever occupies the container.
        activity.replaceFragment(
            fragment = PremiumLeagueConfigsFragment(),
            frameLayoutContainer = viewBinding.container.id
        )
    }

    private fun openStore(activity: EditLeagueConfigurationsActivity, viewModel: EditLeagueConfigurationsViewModel) {
        val activityNavigationData = viewModel.activityNavigationData
        val input = activityNavigationData?.input

        // If the view model holds no navigation data, or its input is not an Intent, this returns
        // without opening anything.
        if (activityNavigationData != null && input is Intent) {
            val intent = Intent(activity, StoreActivity::class.java)
            // The store intent takes only the extras of the stored input; its target is always
            // StoreActivity.
            intent.putExtras(input)

            val activityResultLauncher = activityNavigationData.activityResultLauncher as ActivityResultLauncher<Intent>
            val optionsCompat = activityNavigationData.optionsCompat

            // Rebuilt with the same launcher and options so the result is delivered to whoever
            // registered that launcher.
            val navigationData = ActivityNavigationData(
                activityResultLauncher = activityResultLauncher,
                input = intent,
                optionsCompat = optionsCompat
            )

            launchNavigation(navigationData)
        }
    }
}
