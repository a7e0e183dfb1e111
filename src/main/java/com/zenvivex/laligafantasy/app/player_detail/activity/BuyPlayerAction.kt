/*
 * Binds a player when it is created, so a later no-argument callback can hand that player to the
 * activity's buyPlayer method.
 */
package com.zenvivex.laligafantasy.app.player_detail.activity

import com.zenvivex.laligafantasy.business.model.entities.TorreMex
import kotlin.jvm.functions.Function0

internal class BuyPlayerAction(private val activity: PlayerDetailActivity, private val torreMex: TorreMex) : Function0<Unit> {
    override fun invoke() {
        activity.buyPlayer( torreMex)
    }
}
