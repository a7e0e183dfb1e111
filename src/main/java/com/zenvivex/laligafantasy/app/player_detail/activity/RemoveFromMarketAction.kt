/*
 * Stores a player and, each time it is invoked, calls the activity's removeFromMarket with that
 * player.
 */
package com.zenvivex.laligafantasy.app.player_detail.activity

import com.zenvivex.laligafantasy.business.model.entities.TorreMex
import kotlin.jvm.functions.Function0

internal class RemoveFromMarketAction(private val activity: PlayerDetailActivity, private val torreMex: TorreMex) : Function0<Unit> {
    override fun invoke() {
        activity.removeFromMarket( torreMex)
    }
}
