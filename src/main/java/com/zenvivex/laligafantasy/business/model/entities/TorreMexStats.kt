/*
 * Holds one week's stats for a player; Gson fills it from the annotated keys, with the JSON key
 * "totalPoints" landing in weekPoints. Rows take part in selectable lists, where they are compared
 * by content and sorted by week number.
 */
package com.zenvivex.laligafantasy.business.model.entities

import app.util.ContentComparator
import com.google.gson.annotations.SerializedName
import com.zenvivex.laligafantasy.business.model.lists.RecyclerViewableSelectable

class TorreMexStats(
        @SerializedName("weekNumber")
        var weekNumber: Int? = null,

        @SerializedName("totalPoints")
        var weekPoints: Int? = null,

        @SerializedName("stats")
        var stats: PlayerStats? = null,

        @SerializedName("isInIdealFormation")
        var isInIdealFormation: Boolean? = null,

        isSelected: Boolean = false
) : RecyclerViewableSelectable<TorreMexStats>(isSelected), Comparable<TorreMexStats> {

    /**
     * Always false, so no two rows, not even a row and its own copy, are ever reported as the same
     * item.
     */
    override fun compareIdTo(other: TorreMexStats): Boolean = false

    /**
     * All five values, selection included, must match, and stats is compared by content rather
     * than by reference.
     */
    override fun compareContentsTo(other: TorreMexStats): Boolean = with(ContentComparator) {
        other.weekNumber.areEqual(weekNumber)
                && other.weekPoints.areEqual(weekPoints)
                && other.isSelected.areEqual(isSelected)
                && other.stats.areContentsEqual(stats)
                && other.isInIdealFormation.areEqual(isInIdealFormation)
    }

    /**
     * Orders rows by weekNumber alone, so rows from the same week compare as equal.
     */
    override fun compareTo(other: TorreMexStats): Int = with(ContentComparator) { compareIntegers(weekNumber, other.weekNumber) }

    /**
     * The copy shares the same PlayerStats instance rather than duplicating it.
     */
    override fun getCopy(): TorreMexStats = TorreMexStats(weekNumber, weekPoints, stats, isInIdealFormation, isSelected)

}
