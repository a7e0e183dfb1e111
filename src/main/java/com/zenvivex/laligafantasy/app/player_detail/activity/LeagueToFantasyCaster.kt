/*
 * Converts a League to a FantasyLeague by a plain cast; any league that is not a FantasyLeague
 * makes invoke throw ClassCastException.
 */
package com.zenvivex.laligafantasy.app.player_detail.activity

import com.zenvivex.laligafantasy.business.model.entities.FantasyLeague
import com.zenvivex.laligafantasy.business.model.entities.League
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal object LeagueToFantasyCaster : Lambda<FantasyLeague>(1), Function1<League, FantasyLeague> {
    override fun invoke(it: League): FantasyLeague = it as FantasyLeague
}
