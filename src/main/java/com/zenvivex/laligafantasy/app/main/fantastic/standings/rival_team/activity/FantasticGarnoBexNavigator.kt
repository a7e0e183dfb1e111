/*
 * Routes the rival-team screen's navigation requests: navigateToScreen maps each Screen value from
 * the view model to one action. FANTASTIC_PLAYER_DETAIL builds and launches a player-detail
 * request from the navigation data the view model holds. FINISH closes the activity with its exit
 * transition.
 */
package com.zenvivex.laligafantasy.app.main.fantastic.standings.rival_team.activity

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.zenvivex.laligafantasy.app.common.base.ActivityNavigator
import com.zenvivex.laligafantasy.app.fantastic_player_detail.activity.FantasticPlayerDetailActivity
import com.zenvivex.laligafantasy.business.model.entities.ActivityNavigationData
import javax.inject.Inject

class FantasticGarnoBexNavigator @Inject constructor(

) : ActivityNavigator() {

    private fun navigateToPlayerDetail(
        source: FantasticGarnoBexActivity,
        viewModel: FantasticGarnoBexViewModel,
    ) {
        // When activityNavigationData is null, this does nothing, so the view model must set it
        // before it asks for FANTASTIC_PLAYER_DETAIL.
        viewModel.activityNavigationData?.let { navigationData ->
            if (navigationData.input is Intent) {
                // Only the extras of the incoming Intent are kept and the target becomes
                // FantasticPlayerDetailActivity, while the launcher and options of the original
                // data are reused.
                val detailIntent = Intent(source, FantasticPlayerDetailActivity::class.java).apply {
                    this.putExtras(navigationData.input as Intent)
                }
                launchNavigation(
                    ActivityNavigationData(
                        navigationData.activityResultLauncher as ActivityResultLauncher<Intent>,
                        detailIntent,
                        navigationData.optionsCompat
                    )
                )
            } else {
                // Input that is not an Intent is passed on unchanged, and its target is not
                // rewritten.
                launchNavigation(navigationData)
            }
        }
    }

    fun navigateToScreen(
        activity: FantasticGarnoBexActivity,
        viewModel: FantasticGarnoBexViewModel,
        screen: FantasticGarnoBexViewModel.Screen,
    ) {
        when (screen) {
            FantasticGarnoBexViewModel.Screen.FANTASTIC_PLAYER_DETAIL -> navigateToPlayerDetail(
                activity,
                viewModel
            )
            FantasticGarnoBexViewModel.Screen.FINISH -> activity.finishAfterTransition()
        }
    }

}
