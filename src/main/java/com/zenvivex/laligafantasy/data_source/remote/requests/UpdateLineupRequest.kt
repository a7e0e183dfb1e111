/*
 * Describes a team lineup for Gson: a formation list, one goalkeeper ID, and ID lists for
 * defenders, midfielders and strikers, plus an optional captain, bench and coach. The nested bench
 * type holds at most one ID per position and is written under the "bench" key.
 */
package com.zenvivex.laligafantasy.data_source.remote.requests

import com.google.gson.annotations.SerializedName

/**
 * Bench and coach are var, unlike the other properties, so they can be set after construction.
 */
class UpdateLineupRequest(
    @SerializedName("tactical_formation")
    val tacticalFormation: MutableList<Int>,
    @SerializedName("goalkeeper")
    val goalkeeperId: String,
    @SerializedName("defender")
    val defendersIds: MutableList<String>,
    @SerializedName("midfield")
    val midfieldersIds: MutableList<String>,
    @SerializedName("striker")
    val strikersIds: MutableList<String>,
    @SerializedName("captain")
    val captainTeamId: String? = null,
    @SerializedName("bench")
    var playersBenchIds: UpdateLineupPlayersBenchRequest? = null,
    @SerializedName("coach")
    var coachId: String? = null
) {
    data class UpdateLineupPlayersBenchRequest(
        @SerializedName("goalkeeper")
        val goalkeeperPlayerTeamId: String? = null,
        @SerializedName("defender")
        val defenderPlayerTeamId: String? = null,
        @SerializedName("midfield")
        val midfielderPlayerTeamId: String? = null,
        @SerializedName("striker")
        val strikerPlayerTeamId: String? = null
    )
}
