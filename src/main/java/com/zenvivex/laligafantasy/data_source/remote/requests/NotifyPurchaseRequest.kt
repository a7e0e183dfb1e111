/*
 * Gson body reporting a purchase: an Int product id under "productId", plus order id, purchase
 * token, price in micros and currency code, all kept as non-null strings.
 */
package com.zenvivex.laligafantasy.data_source.remote.requests

import com.google.gson.annotations.SerializedName

class NotifyPurchaseRequest(
    @SerializedName("productId")
    val fantasyProductId: Int,
    @SerializedName("orderId")
    val orderId: String,
    @SerializedName("purchaseToken")
    val purchaseToken: String,
    @SerializedName("priceAmountMicros")
    val priceAmountMicros: String,
    @SerializedName("priceCurrencyCode")
    val priceCurrencyCode: String
)
