package com.zenvivex.laligafantasy.app.player_detail.activity

import com.zenvivex.laligafantasy.business.model.entities.TorreMex
import kotlin.jvm.functions.Function0

/**
 * Unlike PrivoRaAction, this checks no clause state before forwarding.
 */
internal class ShowBuyoutDialogAction(private val activity: PlayerDetailActivity, private val torreMex: TorreMex) : Function0<Unit> {
    override fun invoke() {
        activity.showBuyoutDialog( torreMex)
    }
}
