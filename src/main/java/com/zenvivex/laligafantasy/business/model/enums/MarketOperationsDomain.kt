/*
 * Gson maps the JSON strings "marketPlayerLeague", "marketPlayerTeam" and "marketPlayerLoan" to
 * these three constants; there is no code field.
 */
package com.zenvivex.laligafantasy.business.model.enums

import com.google.gson.annotations.SerializedName

enum class MarketOperationsDomain {
    @SerializedName("marketPlayerLeague")
    LALIGA,
    @SerializedName("marketPlayerTeam")
    LEAGUE_USERS,
    @SerializedName("marketPlayerLoan")
    LOANS
}
