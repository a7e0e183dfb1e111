/*
 * Shows a player status as a small icon on an ImageView, with an optional spoken description. A
 * null status hides the view; any other status sets the description, then the drawable, then makes
 * the view visible. A null imageView turns every step into a no-op through safe calls.
 */
package app.dialogs

import android.view.View
import android.widget.ImageView
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.business.model.enums.PlayerStatus

object PlayerStatusIcons {
    fun applyStatus(imageView: ImageView?, playerStatus: PlayerStatus?, shouldHaveContentDescription: Boolean) {
        // Returning here leaves the previous drawable and description on the view, only hidden.
        if(playerStatus == null) {
            imageView?.visibility = View.GONE
            return
        }

        // This when is an expression with no else branch, so it must list every PlayerStatus
        // value; adding a value to that enum will not compile until a branch is added here.
        val iconDrawableRes = when(playerStatus){
            PlayerStatus.OK -> {
                // With descriptions turned off, null is assigned rather than the old text being
                // kept, which clears a description left by an earlier status on a reused view.
                imageView?.contentDescription = if(shouldHaveContentDescription) {
                    imageView.context?.getString(R.string.status_ok)
                } else {
                    null
                }
                R.drawable.ic_playercard_status_available_16
            }
            PlayerStatus.INJURED -> {
                imageView?.contentDescription = if(shouldHaveContentDescription) {
                    imageView.context?.getString(R.string.status_injured)
                } else {
                    null
                }
                R.drawable.ic_playercard_status_injured_16
            }
            PlayerStatus.SUSPENDED -> {
                imageView?.contentDescription = if(shouldHaveContentDescription) {
                    imageView.context?.getString(R.string.status_suspended)
                } else {
                    null
                }
                R.drawable.ic_playercard_status_sanctioned_16
            }
            PlayerStatus.DOUBTFUL -> {
                imageView?.contentDescription = if(shouldHaveContentDescription) {
                    imageView.context?.getString(R.string.status_doubtful)
                } else {
                    null
                }
                R.drawable.ic_playercard_status_doubt_16
            }
            PlayerStatus.NOT_AVAILABLE -> {
                imageView?.contentDescription = if(shouldHaveContentDescription) {
                    imageView.context?.getString(R.string.status_out_of_league)
                } else {
                    null
                }
                R.drawable.ic_playercard_status_notavailable_16
            }
            PlayerStatus.OUT_OF_LEAGUE -> {
                imageView?.contentDescription = if(shouldHaveContentDescription) {
                    imageView.context?.getString(R.string.status_out_of_league)
                } else {
                    null
                }
                R.drawable.ic_playercard_status_eliminated_16
            }
        }

        imageView?.setImageResource(iconDrawableRes)
        // This undoes the GONE set by an earlier null-status call on the same view.
        imageView?.visibility = View.VISIBLE
    }
}
