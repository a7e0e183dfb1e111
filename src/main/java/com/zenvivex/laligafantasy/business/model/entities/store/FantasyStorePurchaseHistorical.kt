/*
 * Keeps a past purchase with the order IDs of both app stores, the price and the currency. As a
 * data class it gets copy() for getCopy, and identity rests on the pair of store IDs rather than
 * on a single id.
 */
package com.zenvivex.laligafantasy.business.model.entities.store

import com.google.gson.annotations.SerializedName
import com.zenvivex.laligafantasy.business.model.enums.FantasyStorePaymentMethodTypes
import com.zenvivex.laligafantasy.business.model.lists.RecyclerViewable
import app.util.ContentComparator

/**
 * JSON orderId maps to googleStoreOrderId and originalTransactionId to appleStoreOrderId;
 * pricePaid is a Float here.
 */
data class FantasyStorePurchaseHistorical(
    @SerializedName("orderId") var googleStoreOrderId: String? = null,
    @SerializedName("originalTransactionId") var appleStoreOrderId: String? = null,
    @SerializedName("currency") var currency: String? = null,
    @SerializedName("paymentMethod") var paymentMethod: FantasyStorePaymentMethodTypes? = null,
    @SerializedName("pricePaid") var pricePaid: Float? = null,
) : RecyclerViewable<FantasyStorePurchaseHistorical> {
    override fun compareContentsTo(other: FantasyStorePurchaseHistorical): Boolean {
        return with(ContentComparator) {
            googleStoreOrderId.areEqual(other.googleStoreOrderId)
                && appleStoreOrderId.areEqual(other.appleStoreOrderId)
                && currency.areEqual(other.currency)
                && paymentMethod.areEqual(other.paymentMethod)
                && pricePaid.areEqual(other.pricePaid)
        }
    }

    /**
     * Both IDs must match, so two records sharing a Google order ID but with different Apple IDs
     * are not treated as the same.
     */
    override fun compareIdTo(other: FantasyStorePurchaseHistorical): Boolean {
        return with(ContentComparator) {
            googleStoreOrderId.areEqual(other.googleStoreOrderId)
                && appleStoreOrderId.areEqual(other.appleStoreOrderId)
        }
    }

    override fun getCopy(): FantasyStorePurchaseHistorical =
        copy()
}
