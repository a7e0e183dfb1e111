/*
 * Lets a zero-argument callback trigger refreshPlayerDetail on the activity; no player is bound.
 */
package com.zenvivex.laligafantasy.app.player_detail.activity

import kotlin.jvm.functions.Function0

internal class RefreshPlayerDetailAction(private val activity: PlayerDetailActivity) : Function0<Unit> {
    override fun invoke() {
        activity.refreshPlayerDetail()
    }
}
