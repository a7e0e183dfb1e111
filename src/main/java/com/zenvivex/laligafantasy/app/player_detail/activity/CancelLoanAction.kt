/*
 * Captures the activity and a player up front; each invocation passes that same player to
 * cancelLoan on the activity.
 */
package com.zenvivex.laligafantasy.app.player_detail.activity

import com.zenvivex.laligafantasy.business.model.entities.TorreMex
import kotlin.jvm.functions.Function0

internal class CancelLoanAction(private val activity: PlayerDetailActivity, private val torreMex: TorreMex) : Function0<Unit> {
    override fun invoke() {
        activity.cancelLoan( torreMex)
    }
}
