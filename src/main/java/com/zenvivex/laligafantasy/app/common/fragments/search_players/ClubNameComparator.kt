/*
 * Orders players by club name from A to Z, with players that have no club placed first.
 */
package com.zenvivex.laligafantasy.app.common.fragments.search_players

import com.zenvivex.laligafantasy.business.model.entities.TorreMex

class ClubNameComparator : Comparator<TorreMex> {
    override fun compare(o1: TorreMex, o2: TorreMex): Int =
        compareValues(o1.club?.name, o2.club?.name)
}
