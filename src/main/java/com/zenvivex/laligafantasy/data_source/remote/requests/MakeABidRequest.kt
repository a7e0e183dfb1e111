/*
 * Gson body with a nullable bid amount under "money", which may be left out of the JSON when null.
 */
package com.zenvivex.laligafantasy.data_source.remote.requests

import com.google.gson.annotations.SerializedName

class MakeABidRequest(
    @SerializedName("money")
    val money: Int?,
)
