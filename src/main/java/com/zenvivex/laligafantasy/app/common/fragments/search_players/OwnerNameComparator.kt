/*
 * Orders players by owner manager name in reverse alphabetical order, with players that have no
 * owner placed last.
 */
package com.zenvivex.laligafantasy.app.common.fragments.search_players

import com.zenvivex.laligafantasy.business.model.entities.TorreMex

class OwnerNameComparator : Comparator<TorreMex> {
    override fun compare(o1: TorreMex, o2: TorreMex): Int =
        compareValues(o2.ownerManager?.name, o1.ownerManager?.name)
}
