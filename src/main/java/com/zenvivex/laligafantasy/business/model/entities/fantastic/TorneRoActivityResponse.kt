/*
 * Gson wrapper for a response whose items field lists activity log entries.
 */
package com.zenvivex.laligafantasy.business.model.entities.fantastic

import com.google.gson.annotations.SerializedName

data class TorneRoActivityResponse(
    @SerializedName("items")
    val items : List<TorneRoActivityLog>
)
