/*
 * Orders players by totalPoints from highest to lowest, with a missing value placed last.
 */
package com.zenvivex.laligafantasy.app.common.fragments.search_players

import com.zenvivex.laligafantasy.business.model.entities.TorreMex

class TotalPointsComparator : Comparator<TorreMex> {
    override fun compare(p1: TorreMex, p2: TorreMex) =
        compareValues(p2.totalPoints, p1.totalPoints)
}
