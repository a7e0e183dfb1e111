/*
 * Team holds one manager's squad in a league as read by Gson, with each JSON key mapped through
 * @SerializedName, and plugs into list display through RecyclerViewable. compareIdTo tells whether
 * two items are the same team, compareContentsTo whether any field changed, compareTo orders teams
 * by league position, and getCopy builds a new instance from the nested objects' own copy results.
 */
package com.zenvivex.laligafantasy.business.model.entities

import com.google.gson.annotations.SerializedName
import com.zenvivex.laligafantasy.business.model.lists.RecyclerViewable
import app.util.ContentComparator
import java.io.Serializable

/**
 * The JSON keys teamMoney and money are separate fields, read into teamMoney and teamMoneyLeague;
 * only isAdmin and hasBeenWarned are var, so they alone can change after parsing.
 */
data class Team(
    @SerializedName("id") val id: String?,
    @SerializedName("banned") val isBanned: Boolean = false,
    @SerializedName("isAdmin") var isAdmin: Boolean = false,
    @SerializedName("managerReport") val report: Report?,
    @SerializedName("managerWarned") var hasBeenWarned: Boolean?,
    @SerializedName("teamPoints") val teamPoints: Int?,
    @SerializedName("fixturePoints") val fixturePoints: Int?,
    @SerializedName("teamValue") val teamValue: Int?,
    @SerializedName("position") val position: Int?,
    @SerializedName("previousPosition") val previousPosition: Int?,
    @SerializedName("playersNumber") val playersNumber: Int?,
    @SerializedName("manager") val manager: Manager?,
    @SerializedName("players") val playerTeams: List<PlayerTeam>?,
    @SerializedName("teamMoney") val teamMoney: Int?,
    @SerializedName("teamInvestment") val teamInvestment: Int?,
    @SerializedName("canPunctuate") val canPunctuate: Boolean?,
    @SerializedName("money") val teamMoneyLeague: Int? = null,
    @SerializedName("loanedPlayers") val receivedLoanedPlayers: List<PlayerTeam>?
) : RecyclerViewable<Team>, Comparable<Team>, Serializable {
    /**
     * Checks every field in declaration order and stops at the first mismatch through &&; both
     * player lists go through areListContentsEqual, so one changed nested player is enough to make
     * two teams differ.
     */
    override fun compareContentsTo(other: Team) = ContentComparator.areEqual(id, other.id) &&
            ContentComparator.areEqual(isBanned, other.isBanned) &&
            ContentComparator.areEqual(isAdmin, other.isAdmin) &&
            ContentComparator.areContentsEqual(report, other.report) &&
            ContentComparator.areEqual(hasBeenWarned, other.hasBeenWarned) &&
            ContentComparator.areEqual(teamPoints, other.teamPoints) &&
            ContentComparator.areEqual(fixturePoints, other.fixturePoints) &&
            ContentComparator.areEqual(teamValue, other.teamValue) &&
            ContentComparator.areEqual(position, other.position) &&
            ContentComparator.areEqual(previousPosition, other.previousPosition) &&
            ContentComparator.areEqual(playersNumber, other.playersNumber) &&
            ContentComparator.areContentsEqual(manager, other.manager) &&
            ContentComparator.areListContentsEqual(playerTeams, other.playerTeams) &&
            ContentComparator.areEqual(teamMoney, other.teamMoney) &&
            ContentComparator.areEqual(teamInvestment, other.teamInvestment) &&
            ContentComparator.areEqual(canPunctuate, other.canPunctuate) &&
            ContentComparator.areEqual(teamMoneyLeague, other.teamMoneyLeague) &&
            ContentComparator.areListContentsEqual(receivedLoanedPlayers, other.receivedLoanedPlayers)

    /**
     * Identity rests on id alone, so two snapshots of one team match here even when their points
     * differ.
     */
    override fun compareIdTo(other: Team) = ContentComparator.areEqual(id, other.id)
    /**
     * Ordering looks only at position, leaving every other field out of sorting.
     */
    override fun compareTo(other: Team) = ContentComparator.compareIntegers(position, other.position)
    /**
     * Arguments are passed by position in constructor order, so any added or reordered parameter
     * must be mirrored here; the lists are rebuilt by map from each element's copy().
     */
    override fun getCopy() = Team(
        id,
        isBanned,
        isAdmin,
        report?.copy(),
        hasBeenWarned,
        teamPoints,
        fixturePoints,
        teamValue,
        position,
        previousPosition,
        playersNumber,
        manager?.copy(),
        playerTeams?.map { it.copy() },
        teamMoney,
        teamInvestment,
        canPunctuate,
        teamMoneyLeague,
        receivedLoanedPlayers?.map { it.copy() }
    )
}
