/*
 * Purchase-history transaction kinds; Gson reads "PURCHASED" or "REWARD", the same as each
 * constant's name and code.
 */
package com.zenvivex.laligafantasy.business.model.enums

import com.google.gson.annotations.SerializedName

enum class FantasyStorePurchaseHistoricalTransactionTypes(val code: String) {
    @SerializedName("PURCHASED")
    PURCHASED("PURCHASED"),
    @SerializedName("REWARD")
    REWARD("REWARD")
}
