/*
 * Gson body pairing a player-team id under "playerId" with a nullable sale price under
 * "salePrice".
 */
package com.zenvivex.laligafantasy.data_source.remote.requests

import com.google.gson.annotations.SerializedName

class SellRequest(
    @SerializedName("playerId")
    val playerTeamId: String,
    @SerializedName("salePrice")
    val salePrice: Int?,
)
