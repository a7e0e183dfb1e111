/*
 * Groups market entries into rises and drops from JSON keys of those names. Either list is empty
 * when it is left out of the constructor call.
 */
package com.zenvivex.laligafantasy.business.model.entities

import com.google.gson.annotations.SerializedName

data class MarketGeneralStats(
        @SerializedName("rises") var marketRiseStats: List<MarketGeneralStat> = emptyList(),
        @SerializedName("drops") var marketDropStats: List<MarketGeneralStat> = emptyList()
)
