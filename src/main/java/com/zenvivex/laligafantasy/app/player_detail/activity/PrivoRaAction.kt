/*
 * Shows a dialog for a player's buyout clause state: either 24-hour block state opens the 24-hour
 * dialog, BLOCKED opens the buyout-blocked dialog, and any other state shows nothing.
 */
package com.zenvivex.laligafantasy.app.player_detail.activity

import com.zenvivex.laligafantasy.business.model.entities.MarketDataForPlayer
import kotlin.jvm.functions.Function0

internal class PrivoRaAction(private val marketData: MarketDataForPlayer, private val activity: PlayerDetailActivity) : Function0<Unit> {
    override fun invoke() {
        // The state is read from the market data again on each comparison rather than stored once.
        if (marketData.getPrivoRaState() != MarketDataForPlayer.PrivoRaStateForPlayer.IN_24H_BLOCK_OPEN && marketData.getPrivoRaState() != MarketDataForPlayer.PrivoRaStateForPlayer.IN_24H_BLOCK_BLOCKED) {
            if (marketData.getPrivoRaState() == MarketDataForPlayer.PrivoRaStateForPlayer.BLOCKED) {
                activity.showBuyoutBlockedDialog()
                return
            }
            return
        }
        activity.show24hBlockDialog()
    }
}
