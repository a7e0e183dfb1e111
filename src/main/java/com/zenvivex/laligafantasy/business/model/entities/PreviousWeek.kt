package com.zenvivex.laligafantasy.business.model.entities

import app.util.ContentComparator.areEqualsTo
import app.util.ContentComparator.compareWith
import com.zenvivex.laligafantasy.business.model.lists.RecyclerViewableSelectable

class PreviousWeek(
    isSelected: Boolean,
    var weekNumber: Int,
    var weekPoints: Int?,
): RecyclerViewableSelectable<PreviousWeek>(isSelected), Comparable<PreviousWeek> {


    /**
     * A week built from its number alone starts unselected and with no points.
     */
    constructor(weekNumber: Int) : this(false, weekNumber, null)

    override fun compareContentsTo(other: PreviousWeek): Boolean =
        weekNumber areEqualsTo other.weekNumber &&
        weekPoints areEqualsTo other.weekPoints &&
        isSelected areEqualsTo other.isSelected

    /**
     * Identity is the week number alone, so a change in points or selection counts as the same
     * item changing.
     */
    override fun compareIdTo(other: PreviousWeek): Boolean =
        weekNumber areEqualsTo (other.weekNumber)

    /**
     * Orders by week number only; points and selection do not affect sorting.
     */
    override fun compareTo(other: PreviousWeek): Int =
        weekNumber compareWith other.weekNumber

    override fun getCopy(): PreviousWeek =
        PreviousWeek(isSelected, weekNumber, weekPoints)
}
