/*
 * Gson request body sending a single non-null purchase token under "purchaseToken".
 */
package com.zenvivex.laligafantasy.data_source.remote.requests

import com.google.gson.annotations.SerializedName

class ConsumePurchaseRequest(
    @SerializedName("purchaseToken")
    val purchaseToken: String
)
