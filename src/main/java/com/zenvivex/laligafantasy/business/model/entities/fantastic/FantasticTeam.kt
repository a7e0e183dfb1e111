/*
 * Gson-mapped team record whose numeric team id and manager id stay private and are exposed as
 * strings, while the serialized position is stored zero-based and read one-based. compareIdTo
 * matches on the string team id, and compareContentsTo checks nearly every other field, handing
 * the lineup to its own content comparison. getCopy rebuilds the team from constructor values and
 * then carries the position across, since position is not a constructor parameter.
 */
package com.zenvivex.laligafantasy.business.model.entities.fantastic

import app.util.ContentComparator
import com.google.gson.annotations.SerializedName
import com.zenvivex.laligafantasy.business.model.lists.RecyclerViewable

class FantasticTeam(
        @SerializedName("createdAt")
        val createdAt: String? = null,//: string;
        @SerializedName("id")
        private val intTeamId: Int? = null,//: number;
        @SerializedName("leagueId")
        val leagueDefinitionId: Int? = null,
        @SerializedName("left")
        val left: Boolean = false, //: boolean;
        @SerializedName("managerId")
        private val intManagerId: Int? = null,
        @SerializedName("regionId")
        val regionId: Int? = null,
        @SerializedName("fenveRelId")
        val fenveRelId: Int? = null,
        @SerializedName("updatedAt")
        val updatedAt: String? = null,//: string;
        @SerializedName("lineUp")
        val lineup: FantasticLineup? = null,//: FantasticLineup;
        @SerializedName("teamsNum")
        val teamsNum: Int? = null,//: number;
        @SerializedName("totalPoints")
        val totalPoints: Int? = null,//: number;
        @SerializedName("firstJoin")
        val isFirstJoin: Boolean = false //: boolean;
) : RecyclerViewable<FantasticTeam> {

    /**
     * Filled by Gson from the "position" key; it is a body property, so the constructor never sets
     * it.
     */
    @SerializedName("position")
    private var storedPosition: Int? = null

    val managerId: String?
        get() = intManagerId?.toString()

    val teamId: String?
        get() = intTeamId?.toString()

    /**
     * Adds one on read: a stored 0 reads as 1, and null stays null.
     */
    var position: Int?
        get() = storedPosition?.plus(1)
        /**
         * Subtracts one so that storing and reading are inverse: setting 3 stores 2, which reads
         * back as 3.
         */
        private set(value) {
            storedPosition = value?.minus(1)
        }

    override fun compareContentsTo(other: FantasticTeam): Boolean {
        return ContentComparator.areEqual(createdAt, other.createdAt)
                && ContentComparator.areEqual(leagueDefinitionId, other.leagueDefinitionId)
                && ContentComparator.areEqual(left, other.left)
                && ContentComparator.areEqual(managerId, other.managerId)
                && ContentComparator.areEqual(regionId, other.regionId)
                && ContentComparator.areEqual(fenveRelId, other.fenveRelId)
                && ContentComparator.areEqual(updatedAt, other.updatedAt)
                && ContentComparator.areContentsEqual(lineup, other.lineup)
                && ContentComparator.areEqual(position, other.position)
                && ContentComparator.areEqual(teamsNum, other.teamsNum)
                && ContentComparator.areEqual(totalPoints, other.totalPoints)
                && ContentComparator.areEqual(isFirstJoin, other.isFirstJoin)
    }

    override fun compareIdTo(other: FantasticTeam): Boolean {
        return ContentComparator.areEqual(teamId, other.teamId)
    }

    override fun getCopy(): FantasticTeam {
        // The lineup is passed as the same reference, not a copy of it.
        val copy = FantasticTeam(this.createdAt, this.intTeamId, this.leagueDefinitionId, this.left, this.intManagerId,
                this.regionId, this.fenveRelId, this.updatedAt, this.lineup, this.teamsNum,
                this.totalPoints, this.isFirstJoin)
        // Without this step the copy would keep a null position and differ in position from the
        // original.
        copy.position = position
        return copy
    }
}
