package com.zenvivex.laligafantasy.business.model.entities

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "actualBuyout" lands in privoRaValue.
 */
data class PrivoRaValueResponse(
    @SerializedName("actualBuyout") val privoRaValue: Int
)
