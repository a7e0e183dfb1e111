/*
 * Two game types whose @SerializedName strings match their code, so Gson and code agree.
 */
package com.zenvivex.laligafantasy.business.model.enums

import com.google.gson.annotations.SerializedName

enum class FantasticGameTypes(val code: String) {
    @SerializedName("classic_league")
    FANTASTIC_LEAGUE("classic_league"),
    @SerializedName("classic_event")
    FANTASTIC_EVENT("classic_event")
}
