/*
 * Models a past game week as a selectable list item with optional points, identified and sorted by
 * week number.
 */
package com.zenvivex.laligafantasy.business.model.entities

import app.util.ContentComparator.areEqual
import app.util.ContentComparator.compareIntegers
import com.zenvivex.laligafantasy.business.model.lists.RecyclerViewableSelectable

class PreviousWeek(
    isSelected: Boolean,
    var weekNumber: Int,
    var weekPoints: Int?,
): RecyclerViewableSelectable<PreviousWeek>(isSelected), Comparable<PreviousWeek> {


    /**
     * Starts unselected, with the points unknown (null).
     */
    constructor(weekNumber: Int) : this(false, weekNumber, null)

    /**
     * Checks points and selection as well as the week, so a change in either one counts as a
     * content change.
     */
    override fun compareContentsTo(other: PreviousWeek): Boolean =
        weekNumber areEqual other.weekNumber &&
        weekPoints areEqual other.weekPoints &&
        isSelected areEqual other.isSelected

    /**
     * Identity is the week number alone, so the same week with new points still matches as one
     * item.
     */
    override fun compareIdTo(other: PreviousWeek): Boolean =
        weekNumber areEqual (other.weekNumber)

    override fun compareTo(other: PreviousWeek): Int =
        compareIntegers(weekNumber, other.weekNumber)

    /**
     * Copies all three values, selection included.
     */
    override fun getCopy(): PreviousWeek =
        PreviousWeek(isSelected, weekNumber, weekPoints)
}
