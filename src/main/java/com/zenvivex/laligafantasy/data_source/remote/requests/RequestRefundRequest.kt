/*
 * Gson body for a refund request made of an Int reason code, free text and the Int purchase id.
 */
package com.zenvivex.laligafantasy.data_source.remote.requests

import com.google.gson.annotations.SerializedName

class RequestRefundRequest(
    @SerializedName("reason")
    val reason: Int,
    @SerializedName("text")
    val text: String,
    @SerializedName("purchaseId")
    val purchaseId: Int
)
