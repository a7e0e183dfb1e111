/*
 * Turns a tutorial screen choice into an activity launch. STORE opens the store activity with a
 * flag extra set to true. MY_LEAGUES starts the main activity and then finishes the tutorial along
 * with every activity below it that shares its affinity.
 */
package com.zenvivex.laligafantasy.app.tutorial

import android.content.Intent
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.app.common.base.ActivityNavigator
import com.zenvivex.laligafantasy.app.main.activity.MainActivity
import com.zenvivex.laligafantasy.app.store.activity.StoreActivity
import javax.inject.Inject

class TutorialNavigator @Inject constructor() : ActivityNavigator() {

    private fun navigateToSolnoBex(activity: TutorialActivity) {
        activity.startActivity(
            Intent(activity, MainActivity::class.java)
        )
        // Finishing the affinity stack means Back from the main screen cannot return to the
        // tutorial. The transition override comes afterwards so the slide animation replaces the
        // default one.
        activity.finishAffinity()
        activity.overridePendingTransition(
            R.anim.slide_from_right,
            R.anim.slide_to_left
        )
    }

    private fun navigateToStore(activity: TutorialActivity) {
        val intent = Intent(activity, StoreActivity::class.java).apply {
            // The key string must match whatever reads this extra on the store side.
            putExtra("key_is_coming_from_tutorial", true)
        }
        activity.startScreen(intent)
    }

    fun navigate(activity: TutorialActivity, screen: TutorialViewModel.TutorialScreen) {
        when (screen) {
            TutorialViewModel.TutorialScreen.STORE -> {
                navigateToStore(activity)
            }
            TutorialViewModel.TutorialScreen.MY_LEAGUES -> {
                navigateToSolnoBex(activity)
            }
        }
    }
}
