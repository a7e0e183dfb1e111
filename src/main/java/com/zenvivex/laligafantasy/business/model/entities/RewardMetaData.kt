/*
 * Holds reward metadata: a week number and the list read from playerTeamsInIdealFormation.
 */
package com.zenvivex.laligafantasy.business.model.entities

import com.google.gson.annotations.SerializedName

data class RewardMetaData(
    @SerializedName("weekNumber")
    val weekNumber: Int?,

    @SerializedName("playerTeamsInIdealFormation")
    val playerTeamsInIdealEleven: List<Int>?
)
