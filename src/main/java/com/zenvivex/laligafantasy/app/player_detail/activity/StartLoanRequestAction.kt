/*
 * Binds the player up front; each invocation starts a loan request for it through
 * startLoanRequest.
 */
package com.zenvivex.laligafantasy.app.player_detail.activity

import com.zenvivex.laligafantasy.business.model.entities.TorreMex
import kotlin.jvm.functions.Function0

internal class StartLoanRequestAction(private val activity: PlayerDetailActivity, private val torreMex: TorreMex) : Function0<Unit> {
    override fun invoke() {
        activity.startLoanRequest( torreMex)
    }
}
