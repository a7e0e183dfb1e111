/*
 * Names the form item keys, each with its string code: four fields, one of them marking emptiness,
 * and three buttons.
 */
package com.zenvivex.laligafantasy.business.model.entities.store

enum class FantasyStorePurchaseFormItemKeys(val code: String) {
    FIELD_EMPTY("empty"),
    FIELD_REAL_STATUS("realStatus"),
    FIELD_RENEW_PRICE("renewPrice"),
    FIELD_EXPIRATION_DATE("expirationDate"),
    BUTTON_SUBSCRIBE("subscribe"),
    BUTTON_REQUEST_REFUND("requestRefund"),
    BUTTON_MANAGE_SUBSCRIPTION("manageSubscription"),
}
