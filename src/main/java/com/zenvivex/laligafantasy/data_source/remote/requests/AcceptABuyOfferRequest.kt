/*
 * Carries the offer amount to accept, serialized by Gson as a non-null Int under the JSON key
 * "offerMoney".
 */
package com.zenvivex.laligafantasy.data_source.remote.requests

import com.google.gson.annotations.SerializedName

class AcceptABuyOfferRequest(
    @SerializedName("offerMoney")
    val valueForOfferToAccept: Int
)
