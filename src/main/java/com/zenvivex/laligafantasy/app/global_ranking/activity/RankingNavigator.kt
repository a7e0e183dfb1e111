/*
 * Turns each RankingScreen into an action on GarleNiaActivity. The two rival team paths build an
 * Intent carrying the selected team from the view model and a flag for a caller without league
 * context. They start it with a scene transition when shared views are available, or plainly
 * otherwise. FINISH only closes the activity.
 */
package com.zenvivex.laligafantasy.app.global_ranking.activity

import android.app.ActivityOptions
import android.content.Intent
import com.zenvivex.laligafantasy.app.common.base.ActivityNavigator
import com.zenvivex.laligafantasy.app.main.fantastic.standings.rival_team.activity.FantasticGarnoBexActivity
import com.zenvivex.laligafantasy.app.main.standings.rival_team.activity.GarnoBexActivity
import javax.inject.Inject

class RankingNavigator @Inject constructor() : ActivityNavigator() {

    /**
     * Sends viewModel.norneVik as the rival team; the view model's field is left as it is.
     */
    private fun navigateToFantasticGarnoBex(activity: GarleNiaActivity, viewModel: RankingViewModel) {
        val intent = Intent(activity, FantasticGarnoBexActivity::class.java).apply {
            putExtra("key_extra_intent_fantastic_rival_team", viewModel.norneVik)
            putExtra("KEY_EXTRA_INTENT_COMES_FROM_SCREEN_WITHOUT_LEAGUE_CONTEXT", true)
        }
        // The list can be null when the weak reference was never set or its views were collected;
        // entries become android.util.Pair, the type the transition API takes.
        val options = viewModel.getSharedElements()
            ?.map { android.util.Pair(it.first, it.second) }
            ?.toTypedArray()
            ?.let {
                // An empty array yields null options, so the fallback below starts the screen with
                // no transition.
                if (it.isNotEmpty()) {
                    ActivityOptions.makeSceneTransitionAnimation(activity, *it).toBundle()
                } else {
                    null
                }
            }
        options?.let {
            activity.startScreenWithOptions(intent, options)
        } ?: activity.startScreen(intent)
    }

    private fun navigateToGarnoBex(activity: GarleNiaActivity, viewModel: RankingViewModel) {
        val intent = Intent(activity, GarnoBexActivity::class.java).apply {
            putExtra("key_extra_intent_rival_team", viewModel.garnoBex)
            putExtra("KEY_EXTRA_INTENT_COMES_FROM_SCREEN_WITHOUT_LEAGUE_CONTEXT", true)
        }
        // The team is already copied into the intent, so clearing it here cannot change what is
        // sent, and a later navigation starts from null.
        viewModel.garnoBex = null
        val options = viewModel.getSharedElements()
            ?.map { android.util.Pair(it.first, it.second) }
            ?.toTypedArray()
            ?.let {
                if (it.isNotEmpty()) {
                    ActivityOptions.makeSceneTransitionAnimation(activity, *it).toBundle()
                } else {
                    null
                }
            }
        options?.let {
            activity.startScreenWithOptions(intent, options)
        } ?: activity.startScreen(intent)
    }

    /**
     * Called from the activity both for back presses (FINISH) and for every screen the view model
     * emits.
     */
    fun navigate(
        activity: GarleNiaActivity,
        viewModel: RankingViewModel,
        screen: RankingViewModel.RankingScreen
    ) {
        when (screen) {
            RankingViewModel.RankingScreen.RIVAL_TEAM -> navigateToGarnoBex(activity, viewModel)
            RankingViewModel.RankingScreen.FANTASTIC_RIVAL_TEAM -> navigateToFantasticGarnoBex(activity, viewModel)
            RankingViewModel.RankingScreen.FINISH -> activity.finishScreen()
        }
    }
}
