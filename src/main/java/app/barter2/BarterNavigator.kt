/*
 * Maps a BarterScreen value to its action: the add-player dialog hosted by the given fragment, or
 * the upgrade activity started from the given activity. Other values do nothing.
 */
package app.barter2

import android.app.Activity
import androidx.fragment.app.Fragment
import app.barter2.PlayerBarterViewModel.BarterScreen
import app.market.player.PlayerMarketViewModel
import com.zenvivex.laligafantasy.app.common.base.ActivityNavigator
import javax.inject.Inject

class BarterNavigator @Inject constructor() : ActivityNavigator() {

    fun navigateTo(
        fragment: Fragment,
        activity: Activity,
        viewModel: PlayerMarketViewModel,
        screenToGo: BarterScreen,
    ) {
        when (screenToGo) {
            BarterScreen.ADD_PLAYER_TO_OFFER_SCREEN -> {
                // The dialog data is read from the view model at this moment, so it must already
                // be set when the screen value arrives.
                showAddPlayerDialog(viewModel.dialogNavigationData, fragment)
            }
            BarterScreen.BRALETRA -> {
                openUpgradeToPremium(activity)
            }
            else -> {}
        }
    }

}
