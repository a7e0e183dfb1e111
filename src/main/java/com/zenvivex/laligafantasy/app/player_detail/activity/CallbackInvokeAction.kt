package com.zenvivex.laligafantasy.app.player_detail.activity

import com.zenvivex.laligafantasy.business.model.entities.TorreMex
import kotlin.jvm.functions.Function0

/**
 * Passes the player to the activity's player callback, if one is set.
 */
internal class CallbackInvokeAction(private val activity: PlayerDetailActivity, private val torreMex: TorreMex) : Function0<Unit> {
    override fun invoke() {
        // Read when invoked, so a callback set later is used; with none set, nothing happens.
        val callback = activity.torreMexCallback
        if (callback != null) {
            callback.invoke( torreMex)
        }
    }
}
