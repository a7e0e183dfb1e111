/*
 * Top-level helpers that open the add-player dialog as a child of a fragment and start the premium
 * upgrade activity with a slide transition.
 */
package app.barter2

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import app.barter.BarterPlayerDialog
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.app.main.braletra.UpgradeToPremiumSuggestActivity
import com.zenvivex.laligafantasy.business.navigation.dialog.DialogNavigationData

fun showAddPlayerDialog(data: DialogNavigationData<Intent>, fragment: Fragment) {
    displayAddPlayerDialog(data, fragment)
}

fun openUpgradeToPremium(activity: Activity) {
    startUpgradeActivity(activity)
}

private fun displayAddPlayerDialog(navigationData: DialogNavigationData<Intent>, fragment: Fragment) {
    val dialog = BarterPlayerDialog.newInstance(navigationData)
    // The childFragmentManager ties the dialog to the fragment that shows it, and the tag lets the
    // dialog be found by name in that manager.
    dialog.show(fragment.childFragmentManager, "ADD_PLAYER_TO_OFFER_DIALOG_TAG")
}

private fun startUpgradeActivity(activity: Activity) {
    val upgradeSuggestIntent = Intent(activity, UpgradeToPremiumSuggestActivity::class.java)
    activity.startActivity(upgradeSuggestIntent)
    // Called right after startActivity, so the slide animations replace the default transition for
    // this launch.
    activity.overridePendingTransition(
        R.anim.slide_from_right,
        R.anim.slide_to_left
    )
}
