package com.zenvivex.laligafantasy.business.model.entities

import com.google.gson.annotations.SerializedName
import com.zenvivex.laligafantasy.business.model.lists.RecyclerViewable
import app.util.ContentComparator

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

    // Fixed element positions; changing either value changes which element any index-based reader
    // picks.
    companion object {
        const val INDEX_AMOUNT = 0
        const val INDEX_POINTS = 1
    }

    // Always false, so no two instances ever count as the same item, whatever their contents.
    override fun compareIdTo(other: PlayerStats): Boolean {
        return false
    }

    override fun compareContentsTo(other: PlayerStats): Boolean {
        val comparator = ContentComparator
        // Every field must appear in this chain, or a change to an omitted field goes undetected.
        // The && stops at the first mismatch.
        return comparator.compareTo(minsPlayed, other.minsPlayed)
                && comparator.compareTo(goals, other.goals)
                && comparator.compareTo(goalAssist, other.goalAssist)
                && comparator.compareTo(offtargetAttAssist, other.offtargetAttAssist)
                && comparator.compareTo(penAreaEntries, other.penAreaEntries)
                && comparator.compareTo(penaltyWon, other.penaltyWon)
                && comparator.compareTo(penaltyConceded, other.penaltyConceded)
                && comparator.compareTo(penaltySave, other.penaltySave)
                && comparator.compareTo(saves, other.saves)
                && comparator.compareTo(effectiveClearance, other.effectiveClearance)
                && comparator.compareTo(penaltyFailed, other.penaltyFailed)
                && comparator.compareTo(ownGoals, other.ownGoals)
                && comparator.compareTo(goalsConceded, other.goalsConceded)
                && comparator.compareTo(yellowCard, other.yellowCard)
                && comparator.compareTo(secondYellowCard, other.secondYellowCard)
                && comparator.compareTo(redCard, other.redCard)
                && comparator.compareTo(totalScoringAtt, other.totalScoringAtt)
                && comparator.compareTo(wonContest, other.wonContest)
                && comparator.compareTo(ballRecovery, other.ballRecovery)
                && comparator.compareTo(possLostAll, other.possLostAll)
                && comparator.compareTo(wonMatch, other.wonMatch)
                && comparator.compareTo(lostMatch, other.lostMatch)
                && comparator.compareTo(drawnMatch, other.drawnMatch)
                && comparator.compareTo(extraPoints, other.extraPoints)
    }

    // copy() is shallow: the copy gets its own field references, but both objects point to the
    // same list instances.
    override fun getCopy() = copy()
}
