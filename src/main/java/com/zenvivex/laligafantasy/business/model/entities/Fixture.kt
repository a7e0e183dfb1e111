/*
 * A selectable list item for one fixture week, identified and ordered by weekNumber.
 */
package com.zenvivex.laligafantasy.business.model.entities

import com.zenvivex.laligafantasy.business.model.lists.RecyclerViewableSelectable
import app.util.ContentComparator

class Fixture(
    isSelected: Boolean,
    var weekNumber: Int, var subtitle: String?
) : RecyclerViewableSelectable<Fixture>(isSelected), Comparable<Fixture> {

    /**
     * Unlike compareIdTo, content equality also counts subtitle and selection state, so toggling
     * isSelected makes two otherwise equal fixtures differ.
     */
    override fun compareContentsTo(other: Fixture): Boolean =
        ContentComparator.areEqual(weekNumber, other.weekNumber)
                && ContentComparator.areEqual(subtitle, other.subtitle)
                && ContentComparator.areEqual(this.isSelected, other.isSelected)

    override fun compareIdTo(other: Fixture): Boolean =
        ContentComparator.areEqual(weekNumber, other.weekNumber)

    /**
     * Ascending by weekNumber, so week 3 sorts before week 10.
     */
    override fun compareTo(other: Fixture): Int =
        weekNumber.compareTo(other.weekNumber)

    override fun getCopy(): Fixture =
        Fixture(isSelected, weekNumber, subtitle)
}
