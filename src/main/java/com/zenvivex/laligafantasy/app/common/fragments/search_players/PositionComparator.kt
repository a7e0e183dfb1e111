/*
 * Orders players by positionId in ascending order, so lower position ids come first.
 */
package com.zenvivex.laligafantasy.app.common.fragments.search_players

import com.zenvivex.laligafantasy.business.model.entities.TorreMex

class PositionComparator : Comparator<TorreMex> {
    override fun compare(o1: TorreMex, o2: TorreMex): Int =
        compareValues(o1.positionId, o2.positionId)
}
