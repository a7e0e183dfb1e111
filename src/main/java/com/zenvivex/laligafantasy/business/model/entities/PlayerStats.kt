/*
 * Describes one player's stats as nullable integer lists that Gson fills from JSON keys named by
 * each SerializedName, and plugs them into RecyclerViewable so two instances can be compared and
 * copied. compareContentsTo checks every property through ContentComparator, compareIdTo never
 * reports a match, and getCopy returns a shallow duplicate.
 */
package com.zenvivex.laligafantasy.business.model.entities

import com.google.gson.annotations.SerializedName
import com.zenvivex.laligafantasy.business.model.lists.RecyclerViewable
import app.util.ContentComparator

/**
 * Every property defaults to null, so a JSON key missing from the payload leaves its list null
 * rather than empty. All are var except extraPoints, which is val and so can only be set through
 * the constructor or copy.
 */
data class PlayerStats(
    @SerializedName("mins_played")
    var minsPlayed: List<Int>? = null,
    @SerializedName("goals")
    var goals: List<Int>? = null,
    @SerializedName("goal_assist")
    var goalAssist: List<Int>? = null,
    @SerializedName("offtarget_att_assist")
    var offtargetAttAssist: List<Int>? = null,
    @SerializedName("pen_area_entries")
    var penAreaEntries: List<Int>? = null,
    @SerializedName("penalty_won")
    var penaltyWon: List<Int>? = null,
    @SerializedName("penalty_conceded")
    var penaltyConceded: List<Int>? = null,
    @SerializedName("penalty_save")
    var penaltySave: List<Int>? = null,
    @SerializedName("saves")
    var saves: List<Int>? = null,
    @SerializedName("effective_clearance")
    var effectiveClearance: List<Int>? = null,
    @SerializedName("penalty_failed")
    var penaltyFailed: List<Int>? = null,
    @SerializedName("own_goals")
    var ownGoals: List<Int>? = null,
    @SerializedName("goals_conceded")
    var goalsConceded: List<Int>? = null,
    @SerializedName("yellow_card")
    var yellowCard: List<Int>? = null,
    @SerializedName("second_yellow_card")
    var secondYellowCard: List<Int>? = null,
    @SerializedName("red_card")
    var redCard: List<Int>? = null,
    @SerializedName("total_scoring_att")
    var totalScoringAtt: List<Int>? = null,
    @SerializedName("won_contest")
    var wonContest: List<Int>? = null,
    @SerializedName("ball_recovery")
    var ballRecovery: List<Int>? = null,
    @SerializedName("poss_lost_all")
    var possLostAll: List<Int>? = null,
    @SerializedName("won_match")
    var wonMatch: List<Int>? = null,
    @SerializedName("lost_match")
    var lostMatch: List<Int>? = null,
    @SerializedName("drawn_match")
    var drawnMatch: List<Int>? = null,
    @SerializedName("marca_points")
    val extraPoints: List<Int>? = null
) : RecyclerViewable<PlayerStats> {

    // Compile-time constants 0 and 1; nothing in this class reads them.
    companion object {
        const val INDEX_AMOUNT = 0
        const val INDEX_POINTS = 1
    }

    // Returns false for every pair, even an instance compared with itself, so no two PlayerStats
    // ever count as sharing an identity.
    override fun compareIdTo(other: PlayerStats): Boolean {
        return false
    }

    // Chains all 24 constructor properties with &&, so the result is true only when
    // ContentComparator.areEqual accepts every pair. Evaluation stops at the first pair it
    // rejects. A property added to the constructor is not compared unless a matching line is added
    // here.
    override fun compareContentsTo(other: PlayerStats): Boolean {
        val comparator = ContentComparator
        return comparator.areEqual(minsPlayed, other.minsPlayed)
                && comparator.areEqual(goals, other.goals)
                && comparator.areEqual(goalAssist, other.goalAssist)
                && comparator.areEqual(offtargetAttAssist, other.offtargetAttAssist)
                && comparator.areEqual(penAreaEntries, other.penAreaEntries)
                && comparator.areEqual(penaltyWon, other.penaltyWon)
                && comparator.areEqual(penaltyConceded, other.penaltyConceded)
                && comparator.areEqual(penaltySave, other.penaltySave)
                && comparator.areEqual(saves, other.saves)
                && comparator.areEqual(effectiveClearance, other.effectiveClearance)
                && comparator.areEqual(penaltyFailed, other.penaltyFailed)
                && comparator.areEqual(ownGoals, other.ownGoals)
                && comparator.areEqual(goalsConceded, other.goalsConceded)
                && comparator.areEqual(yellowCard, other.yellowCard)
                && comparator.areEqual(secondYellowCard, other.secondYellowCard)
                && comparator.areEqual(redCard, other.redCard)
                && comparator.areEqual(totalScoringAtt, other.totalScoringAtt)
                && comparator.areEqual(wonContest, other.wonContest)
                && comparator.areEqual(ballRecovery, other.ballRecovery)
                && comparator.areEqual(possLostAll, other.possLostAll)
                && comparator.areEqual(wonMatch, other.wonMatch)
                && comparator.areEqual(lostMatch, other.lostMatch)
                && comparator.areEqual(drawnMatch, other.drawnMatch)
                && comparator.areEqual(extraPoints, other.extraPoints)
    }

    // The data class copy is shallow: the new instance holds the same list references as this one,
    // so the lists themselves are shared, not duplicated.
    override fun getCopy() = copy()
}
