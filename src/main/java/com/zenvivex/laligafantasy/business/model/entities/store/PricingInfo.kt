/*
 * Plain value holder for one product price: display text, amount in micros, currency code and
 * billing period.
 */
package com.zenvivex.laligafantasy.business.model.entities.store

data class PricingInfo (
    val formattedPrice: String,
    val priceAmountMicros: Long,
    val priceCurrencyCode : String,
    val billingPeriod: String,
)
