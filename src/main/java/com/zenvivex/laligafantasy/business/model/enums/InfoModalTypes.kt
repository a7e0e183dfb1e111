/*
 * Uses the same two serialized strings as FantasticGameTypes, "classic_league" and
 * "classic_event", under separate constants.
 */
package com.zenvivex.laligafantasy.business.model.enums

import com.google.gson.annotations.SerializedName

enum class InfoModalTypes(val code: String) {
    @SerializedName("classic_league")
    FANTASTIC_LEAGUE("classic_league"),
    @SerializedName("classic_event")
    FANTASTIC_EVENT("classic_event")
}
