/*
 * Behaves the same as RefreshPlayerDetailAction: each call runs the activity's
 * refreshPlayerDetail.
 */
package com.zenvivex.laligafantasy.app.player_detail.activity

import kotlin.jvm.functions.Function0

internal class ReloadPlayerDetailAction(private val activity: PlayerDetailActivity) : Function0<Unit> {
    override fun invoke() {
        activity.refreshPlayerDetail()
    }
}
