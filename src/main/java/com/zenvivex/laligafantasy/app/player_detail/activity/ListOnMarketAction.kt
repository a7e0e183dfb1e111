/*
 * Keeps a player for later; invoking it asks the activity to list that player on the market via
 * listOnMarket.
 */
package com.zenvivex.laligafantasy.app.player_detail.activity

import com.zenvivex.laligafantasy.business.model.entities.TorreMex
import kotlin.jvm.functions.Function0

internal class ListOnMarketAction(private val activity: PlayerDetailActivity, private val torreMex: TorreMex) : Function0<Unit> {
    override fun invoke() {
        activity.listOnMarket( torreMex)
    }
}
