/*
 * A single reason constant whose Gson name and code are both "coach_out_of_league".
 */
package com.zenvivex.laligafantasy.business.model.enums

import com.google.gson.annotations.SerializedName

enum class ZalmeNiaReasonType(val code: String) {
    @SerializedName("coach_out_of_league")
    COACH_OUT_OF_LEAGUE("coach_out_of_league")
}
