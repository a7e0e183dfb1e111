/*
 * A single-constant enum whose Gson serialized name matches its code string.
 */
package com.zenvivex.laligafantasy.business.model.enums

import com.google.gson.annotations.SerializedName

enum class RewardStatusType(val code: String) {
    @SerializedName("pending")
    PENDING("pending")

}
