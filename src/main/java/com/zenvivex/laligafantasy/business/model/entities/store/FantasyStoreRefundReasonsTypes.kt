/*
 * Six refund reasons, each read by Gson from a Reason_N name and carrying the matching Int code.
 */
package com.zenvivex.laligafantasy.business.model.entities.store

import com.google.gson.annotations.SerializedName

enum class FantasyStoreRefundReasonsTypes(val code: Int) {
    @SerializedName("Reason_1")
    REASON_1(1),

    @SerializedName("Reason_2")
    REASON_2(2),

    @SerializedName("Reason_3")
    REASON_3(3),

    @SerializedName("Reason_4")
    REASON_4(4),

    @SerializedName("Reason_5")
    REASON_5(5),

    @SerializedName("Reason_6")
    REASON_6(6);

    companion object {
        /**
         * Built once from the codes; getType returns null for any code outside 1 to 6, such as 0
         * or 7.
         */
        private val map: Map<Int, FantasyStoreRefundReasonsTypes> = values().associateBy { it.code }
        fun getType(code: Int): FantasyStoreRefundReasonsTypes? = map[code]
    }
}
