/*
 * One market value for a player on a date, read from JSON; every field may be null.
 */
package com.zenvivex.laligafantasy.business.model.entities

import com.google.gson.annotations.SerializedName

class PlayerHistoricalValue(
    @SerializedName("lfpId")
    val lfpId: Int? = null,

    @SerializedName("date")
    val date: String? = null,

    @SerializedName("marketValue")
    val marketValue: Int? = null
)
