/*
 * Captures a player so a zero-argument trigger can later open the activity's remove dialog for it.
 */
package com.zenvivex.laligafantasy.app.player_detail.activity

import com.zenvivex.laligafantasy.business.model.entities.TorreMex
import kotlin.jvm.functions.Function0

internal class ShowRemoveDialogAction(private val activity: PlayerDetailActivity, private val torreMex: TorreMex) : Function0<Unit> {
    override fun invoke() {
        activity.showRemoveDialog( torreMex)
    }
}
