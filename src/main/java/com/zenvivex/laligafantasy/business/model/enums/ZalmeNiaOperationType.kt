/*
 * Ten operation kinds read by Gson from snake_case strings; several constant names differ from
 * their strings, e.g. "received_loan" becomes A_PLAYER_HAS_BEEN_LOANED_TO_YOU and "ended_loan"
 * becomes LOANED_PLAYER_RETURNED_TO_YOU, so match on the annotation, not the name.
 */
package com.zenvivex.laligafantasy.business.model.enums

import com.google.gson.annotations.SerializedName

enum class ZalmeNiaOperationType {
    @SerializedName("purchase")
    PURCHASE,
    @SerializedName("sale")
    SALE,
    @SerializedName("buyout_updated")
    BUYOUT_UPDATED,
    @SerializedName("bid_cancelled_coach_out_of_league")
    BID_CANCELLED_COACH_OUT_OF_LEAGUE,
    @SerializedName("received_loan")
    A_PLAYER_HAS_BEEN_LOANED_TO_YOU,
    @SerializedName("accept_loan")
    YOU_HAVE_LOANED_A_PLAYER,
    @SerializedName("return_loan")
    LOANED_PLAYER_RETURNED_TO_OWNER,
    @SerializedName("ended_loan")
    LOANED_PLAYER_RETURNED_TO_YOU,
    @SerializedName("return_loan_to_market")
    LOANED_PLAYER_RETURNED_TO_MARKET,
    @SerializedName("market_player_team_expired")
    MARKET_PLAYER_TEAM_EXPIRED
}
