package com.zenvivex.laligafantasy.data_source.remote.requests

import com.google.gson.annotations.SerializedName

/**
 * The amount is sent under "privoRaToPay" and is a non-null Int.
 */
class PayPrivoRaRequest(
    @SerializedName("privoRaToPay")
    val privoRaValueToPay: Int
)
