/*
 * A single constant whose Gson name and code both hold "idealFormationReward".
 */
package com.zenvivex.laligafantasy.business.model.enums

import com.google.gson.annotations.SerializedName

enum class RewardType(val code: String) {
    @SerializedName("idealFormationReward")
    IDEAL_ELEVEN_REWARD("idealFormationReward");
}
