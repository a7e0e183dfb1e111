/*
 * A selectable list row for one team's ranking entry read from JSON, identified by its team and
 * ordered by position.
 */
package com.zenvivex.laligafantasy.business.model.entities

import com.google.gson.annotations.SerializedName
import com.zenvivex.laligafantasy.business.model.lists.RecyclerViewableSelectable
import app.util.ContentComparator

class FantasyRanking(
    isSelected: Boolean,

    @SerializedName("position")
    var position: Int?,

    @SerializedName("previousPosition")
    var previousPosition: Int?,

    @SerializedName("points")
    var points: Int?,

    @SerializedName("livePoints")
    var livePoints: Int?,

    @SerializedName("team")
    var team: Team?
) : RecyclerViewableSelectable<FantasyRanking>(isSelected), Comparable<FantasyRanking> {

    /**
     * Both sides need a non-null team or the !! throws NullPointerException; livePoints and
     * isSelected play no part in the comparison.
     */
    override fun compareContentsTo(other: FantasyRanking): Boolean =
        this.team!!.compareContentsTo(other.team!!)
                && this.points == other.points
                && this.previousPosition == other.previousPosition
                && this.position == other.position

    override fun compareIdTo(other: FantasyRanking): Boolean =
        this.team!!.compareIdTo(other.team!!)

    /**
     * Sorts by position only; ContentComparator.compareIntegers decides where null positions fall.
     */
    override fun compareTo(other: FantasyRanking): Int =
        ContentComparator.compareIntegers(position, other.position)


    /**
     * A shallow copy, so the new ranking shares the same Team instance.
     */
    override fun getCopy(): FantasyRanking =
        FantasyRanking(isSelected, position, previousPosition, points, livePoints, team)
}
