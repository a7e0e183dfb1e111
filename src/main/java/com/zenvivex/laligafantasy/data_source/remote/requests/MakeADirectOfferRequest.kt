/*
 * Gson body for an offer on a player team. The required id goes under "playerId", while salePrice
 * is sent under "money", and both salePrice and barterPlayerTeamId may be null.
 */
package com.zenvivex.laligafantasy.data_source.remote.requests

import com.google.gson.annotations.SerializedName

class MakeADirectOfferRequest(
    @SerializedName("playerId")
    val playerTeamId: String,
    @SerializedName("money")
    val salePrice: Int?,
    @SerializedName("barterPlayerTeam")
    val barterPlayerTeamId: String?
)
