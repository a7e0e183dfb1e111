/*
 * Orders players by playerStatus in ascending order, using compareValues on the two statuses.
 */
package com.zenvivex.laligafantasy.app.common.fragments.search_players

import com.zenvivex.laligafantasy.business.model.entities.TorreMex

class PlayerStatusComparator : Comparator<TorreMex> {
    override fun compare(o1: TorreMex, o2: TorreMex): Int =
        compareValues(o1.playerStatus, o2.playerStatus)
}
