/*
 * Gson body naming a player-team id under "playerId" and an Int increase amount under
 * "valueToIncrease".
 */
package com.zenvivex.laligafantasy.data_source.remote.requests

import com.google.gson.annotations.SerializedName

class IncreaseClauseRequest(
    @SerializedName("playerId")
    val playerTeamId: String,
    @SerializedName("valueToIncrease")
    val valueToIncreaseThePrivoRa: Int,
)
