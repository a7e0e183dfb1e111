/*
 * Combines two flags with a logical AND, so the result is true only when both the screen league
 * context and favorite-player config flags are true.
 */
package com.zenvivex.laligafantasy.app.player_detail.activity

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal object BothTrueCombiner : Lambda<Boolean>(2), Function2<Boolean, Boolean, Boolean> {
    override operator fun invoke(hasScreenLeagueContext: Boolean, isFavoritePlayerAppConfigActive: Boolean): Boolean =
        hasScreenLeagueContext && isFavoritePlayerAppConfigActive
}
