/*
 * Holds one reward as parsed from JSON: its type, amount, status string and optional metadata,
 * with every field nullable.
 */
package com.zenvivex.laligafantasy.business.model.entities

import com.google.gson.annotations.SerializedName
import com.zenvivex.laligafantasy.business.model.enums.RewardType

data class Reward(
    @SerializedName("type")
    val type: RewardType?,

    @SerializedName("amount")
    val amount: Int?,

    @SerializedName("status")
    val status: String?,

    @SerializedName("metaData")
    val rewardMetaData: RewardMetaData?,
)
