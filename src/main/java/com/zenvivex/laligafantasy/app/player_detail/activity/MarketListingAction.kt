/*
 * Chooses which market dialog to open for a player: the sell dialog when the market data says the
 * player is not yet listed, otherwise the edit-listing dialog. The check runs again on every
 * invocation, not once at creation.
 */
package com.zenvivex.laligafantasy.app.player_detail.activity

import com.zenvivex.laligafantasy.business.model.entities.MarketDataForPlayer
import com.zenvivex.laligafantasy.business.model.entities.TorreMex
import kotlin.jvm.functions.Function0

internal class MarketListingAction(private val marketData: MarketDataForPlayer, private val activity: PlayerDetailActivity, private val torreMex: TorreMex) : Function0<Unit> {
    override fun invoke() {
        if (marketData.isAlreadyOnTheMarket() == false) {
            activity.openSellDialog( torreMex)
        } else {
            activity.openEditListingDialog( torreMex)
        }
    }
}
