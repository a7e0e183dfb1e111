/*
 * Carries the total reward count read from the totalRewarded key.
 */
package com.zenvivex.laligafantasy.business.model.entities

import com.google.gson.annotations.SerializedName

data class CollectedReward(
    @SerializedName("totalRewarded")
    val totalRewarded: Int
)
