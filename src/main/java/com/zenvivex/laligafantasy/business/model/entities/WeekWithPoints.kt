/*
 * Holds one week's number and points, read by Gson from the "week" and "points" keys, and gives
 * RecyclerViewable its identity, content and copy operations.
 */
package com.zenvivex.laligafantasy.business.model.entities

import com.google.gson.annotations.SerializedName
import com.zenvivex.laligafantasy.business.model.lists.RecyclerViewable
import app.util.ContentComparator.areEqual

class WeekWithPoints(
    @SerializedName("week")
    var weekNumber: Int? = null,
    @SerializedName("points")
    var weekPoints: Double? = null
) : RecyclerViewable<WeekWithPoints> {

    /**
     * Identity is the week number alone, so two entries for the same week match even when their
     * points differ.
     */
    override fun compareIdTo(other: WeekWithPoints) =
        areEqual(other.weekNumber, weekNumber)

    override fun compareContentsTo(other: WeekWithPoints) =
        areEqual(other.weekNumber, weekNumber) && areEqual(other.weekPoints, weekPoints)

    override fun getCopy(): WeekWithPoints =
        WeekWithPoints(weekNumber, weekPoints)
}
