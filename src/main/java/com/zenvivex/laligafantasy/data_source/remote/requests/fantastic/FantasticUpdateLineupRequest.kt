/*
 * Carries a list of integers, which Gson writes under the JSON key tacticalFormation.
 */
package com.zenvivex.laligafantasy.data_source.remote.requests.fantastic

import com.google.gson.annotations.SerializedName

class FantasticUpdateLineupRequest(
    @SerializedName("tacticalFormation")
    val tacticalFormation: List<Int>
)
