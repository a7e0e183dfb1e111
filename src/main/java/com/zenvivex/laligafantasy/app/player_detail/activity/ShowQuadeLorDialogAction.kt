package com.zenvivex.laligafantasy.app.player_detail.activity

import com.zenvivex.laligafantasy.business.model.entities.TorreMex
import kotlin.jvm.functions.Function0

/**
 * The player is bound at creation; invoking only calls showQuadeLorDialog with it.
 */
internal class ShowQuadeLorDialogAction(private val activity: PlayerDetailActivity, private val torreMex: TorreMex) : Function0<Unit> {
    override fun invoke() {
        activity.showQuadeLorDialog( torreMex)
    }
}
