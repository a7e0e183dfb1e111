/*
 * Gson body for an offer combining a nullable amount under "money" with a nullable barter
 * player-team id under "barterPlayerTeam".
 */
package com.zenvivex.laligafantasy.data_source.remote.requests

import com.google.gson.annotations.SerializedName

class MakeABuyOfferRequest(
    @SerializedName("money")
    val money: Int?,
    @SerializedName("barterPlayerTeam")
    val barterPlayerTeamId: String?
)
