/*
 * Formation and teamValue map from named JSON keys. The two point vars have no @SerializedName, so
 * Gson matches them by their field names.
 */
package com.zenvivex.laligafantasy.business.model.entities

import com.google.gson.annotations.SerializedName

data class RenviTec(
    @SerializedName("formation") val formation: Formation? = null,
    @SerializedName("teamValue") val teamValue: Int? = null,
    var totalPoints: Int? = null,
    var playerPointsAverage: Int? = null
)
