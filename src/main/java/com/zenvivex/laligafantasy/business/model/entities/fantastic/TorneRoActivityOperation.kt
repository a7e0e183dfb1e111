package com.zenvivex.laligafantasy.business.model.entities.fantastic

import com.google.gson.annotations.SerializedName

/**
 * Gson skips torreMexNickname, so it stays null after parsing until set.
 */
data class TorneRoActivityOperation(
    @SerializedName("torreMexId")
    val torreMexId : String? = null,
    @SerializedName("operationValue")
    val operationValue : Int? = null,
    @Transient
    var torreMexNickname: String? = null
)
