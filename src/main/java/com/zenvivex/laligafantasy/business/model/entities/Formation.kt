/*
 * Models a fantasy team's lineup, as read through Gson's serialized names: one list per position
 * line, the coaches, a bench and the tactical formation. linedUpPlayers joins the goalkeeper,
 * defender, midfielder and striker lists, and other members build on it, such as the count and the
 * view that applies bench substitutions. The formation is stored without its goalkeeper entry, and
 * the getter adds that entry back on every read. simplifiedTacticalFormation reads the getter and
 * updateTacticalFormation writes the field, and both pass the list through dropFirst.
 */
package com.zenvivex.laligafantasy.business.model.entities

import app.forms.dropFirst
import app.util.ContentComparator.areEqual
import app.util.ContentComparator.areListContentsEqual
import com.google.gson.annotations.SerializedName
import com.zenvivex.laligafantasy.business.model.enums.PlayerPosition

class Formation {
    @SerializedName("captain")
    var captainTeamId: String? = null

    @SerializedName("coach")
    var coaches: MutableList<PlayerTeam>? = null



    @SerializedName("bench")
    var playersBench: PlayersBench? = null

    @SerializedName("goalkeeper")
    var goalkeepers: List<PlayerTeam> = emptyList()

    @SerializedName("defender")
    var defenders: List<PlayerTeam> = emptyList()

    @SerializedName("midfield")
    var midfielders: List<PlayerTeam> = emptyList()

    @SerializedName("striker")
    var strikers: List<PlayerTeam> = emptyList()

    // The stored lines are returned with a leading 1 prepended
    @SerializedName("tacticalFormation")
    var tacticalFormation: List<Int> = DEFAULT_TACTICAL_FORMATION
        get() = mutableListOf<Int>(1).apply { field.forEach { add(it) } }

    fun compareContentsTo(other: Formation?): Boolean {
        // The formation check compares the getter's output on both sides, so each list carries the
        // added 1.
        return goalkeepers.areListContentsEqual(other?.goalkeepers)
                && defenders.areListContentsEqual(other?.defenders)
                && midfielders.areListContentsEqual(other?.midfielders)
                && strikers.areListContentsEqual(other?.strikers)
                && coaches.areListContentsEqual(other?.coaches)
                && playersBench.areEqual(other?.playersBench)
                && tacticalFormation.areEqual(other?.tacticalFormation)
    }


    /**
     * Order is goalkeepers, defenders, midfielders, then strikers, and coaches are left out.
     */
    val linedUpPlayers: List<PlayerTeam>
        get() = listOf(goalkeepers, defenders, midfielders, strikers).flatten()

    val linedUpPlayersWithBenchSubstitutions: List<PlayerTeam>
        get() {
            // Lineup players flagged as replaced from the bench are dropped, and bench players
            // flagged as having come in are appended after the lineup. With no bench, only the
            // filtered lineup is returned.
            return linedUpPlayers.mapNotNull {
                if (it.wasSubstitutedByAPlayerInBench) null
                else it
            } + (playersBench?.toNotNullList()?.mapNotNull {
                if (it.wasASubstituteForAPlayerInLineup) it else null
            } ?: emptyList())
        }

    val numberOfLinedUpPlayers: Int
        get() = linedUpPlayers.size

    /**
     * dropFirst is applied to the getter's list, whose first entry is the added 1.
     */
    val simplifiedTacticalFormation: List<Int>
        get() = tacticalFormation.dropFirst()

    fun getPlayerInBenchByPosition(position: PlayerPosition): PlayerTeam? {
        return when (position) {
            PlayerPosition.GOALKEEPER -> playersBench?.goalkeeper
            PlayerPosition.DEFENDER -> playersBench?.defender
            PlayerPosition.MIDFIELDER -> playersBench?.midfielder
            PlayerPosition.STRIKER -> playersBench?.striker
            // The bench has no coach slot. A null bench also gives null for every position.
            PlayerPosition.COACH -> null
        }
    }

    fun getPlayersInLineupByPositionLine(position: PlayerPosition): List<PlayerTeam>? {
        return when (position) {
            PlayerPosition.GOALKEEPER -> goalkeepers
            PlayerPosition.DEFENDER -> defenders
            PlayerPosition.MIDFIELDER -> midfielders
            PlayerPosition.STRIKER -> strikers
            // This is the only branch that can return null, since coaches is nullable while the
            // line lists default to empty.
            PlayerPosition.COACH -> coaches
        }
    }


    companion object {
        private const val DEFAULT_FORMATION_DEFENDERS_NUM = 4
        private const val DEFAULT_FORMATION_MIDFIELDERS_NUM = 4
        private const val DEFAULT_FORMATION_STRIKERS_NUM = 2
        /**
         * Read through the getter, this default 4-4-2 becomes 1, 4, 4, 2.
         */
        private val DEFAULT_TACTICAL_FORMATION = listOf(DEFAULT_FORMATION_DEFENDERS_NUM, DEFAULT_FORMATION_MIDFIELDERS_NUM, DEFAULT_FORMATION_STRIKERS_NUM)
    }

    fun updateTacticalFormation(newTacticalFormation: TacticalFormation) {
        // The field holds the list after dropFirst, and the getter puts a 1 in front of it on the
        // next read.
        tacticalFormation = newTacticalFormation.tacticalFormationAsList.dropFirst()
    }

}
