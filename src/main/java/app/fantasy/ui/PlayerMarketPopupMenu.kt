/*
 * Adds a player's market actions to a PopupMenu right before it is shown: cancelling all offers
 * first, then removing the player from the market. Each item appears only when its callback was
 * supplied, and clicks delegate to those callbacks.
 */
package app.fantasy.ui

import android.content.Context
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.PopupMenu
import app.forms.getString2
import app.forms.toColoredText
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.business.model.entities.MarketDataForPlayer

class PlayerMarketPopupMenu(
    context: Context,
    view: View,
    private val marketDataForPlayer: MarketDataForPlayer,
    private val removePlayerFromMarketOnClickListener: (() -> Unit)?,
    private val removeAllOffersOnClickListener: (() -> Unit)?
) : PopupMenu(context, view) {

    /**
     * Items are built here rather than in the constructor, so they are added on each call to show.
     */
    override fun show() {
        addMenuItems()
        super.show()
    }

    private fun addMenuItems() {
        addCancelAllOffersItem()
        addRemoveFromMarketItem()
    }

    private fun addCancelAllOffersItem() {
        if (removeAllOffersOnClickListener != null) {
            menu.add(getString2(R.string.cancel_all_offers))
                .setOnMenuItemClickListener { onCancelAllOffersClicked(it!!) }
        }
    }

    private fun onCancelAllOffersClicked(it: MenuItem): Boolean {
        removeAllOffersOnClickListener?.invoke()
        return true
    }

    private fun addRemoveFromMarketItem() {
        if (removePlayerFromMarketOnClickListener != null) {
            // Red marks removal as available while the player is listed. Otherwise the item is
            // gray, and a null flag counts as not listed.
            val colorRes = if (marketDataForPlayer.isAlreadyOnTheMarket == true) R.color.red else R.color.gray_200
            menu.add(getString2(R.string.remove_from_market).toColoredText(color = colorRes))
                .setOnMenuItemClickListener { onRemoveFromMarketClicked(it!!) }
        }
    }

    private fun onRemoveFromMarketClicked(it: MenuItem): Boolean {
        // Clicks on the gray item do nothing but still return true, so the click counts as
        // handled.
        if (marketDataForPlayer.isAlreadyOnTheMarket == true) {
            removePlayerFromMarketOnClickListener?.invoke()
        }
        return true
    }
}
