/*
 * Supplies a one-argument League filter that accepts every league, returning true without reading
 * its argument.
 */
package com.zenvivex.laligafantasy.app.player_detail.activity

import com.zenvivex.laligafantasy.business.model.entities.League
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal object AlwaysTrueLeaguePredicate : Lambda<Boolean>(1), Function1<League, Boolean> {
    override operator fun invoke(it: League): Boolean = true
}
