/*
 * Gson data class body with a player-team id and a non-null Int loan amount under "money".
 */
package com.zenvivex.laligafantasy.data_source.remote.requests

import com.google.gson.annotations.SerializedName

data class MakeALoanOfferRequest(
    @SerializedName("playerTeamId")
    val playerTeamId: String,
    @SerializedName("money")
    val loanOfferValue: Int
)
