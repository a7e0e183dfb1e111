/*
 * One swap: "in" is the bench player-team id entering, "out" the lineup one leaving.
 */
package com.zenvivex.laligafantasy.business.model.entities

import com.google.gson.annotations.SerializedName

data class SubstitutionsFromBenchArrangement(@SerializedName("in") val playerSubstituteFromBenchPlayerTeamId: String? = null, @SerializedName("out") val playerSubstitutedFromLineupPlayerTeamId: String? = null)
