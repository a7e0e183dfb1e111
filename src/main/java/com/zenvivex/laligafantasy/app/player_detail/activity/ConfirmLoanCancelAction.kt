/*
 * Holds a player and, when invoked as a zero-argument function, forwards it to the activity's
 * confirmLoanCancel step.
 */
package com.zenvivex.laligafantasy.app.player_detail.activity

import com.zenvivex.laligafantasy.business.model.entities.TorreMex
import kotlin.jvm.functions.Function0

internal class ConfirmLoanCancelAction(private val activity: PlayerDetailActivity, private val torreMex: TorreMex) : Function0<Unit> {
    override fun invoke() {
        activity.confirmLoanCancel( torreMex)
    }
}
