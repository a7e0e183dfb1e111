/*
 * Holds one store purchase as Gson maps it from JSON, with nullable fields so absent keys stay
 * null. The three overrides split the record into identity and content: compareIdTo looks only at
 * id, compareContentsTo at every other field, and getCopy rebuilds an instance from all fields.
 */
package com.zenvivex.laligafantasy.business.model.entities.store

import com.google.gson.annotations.SerializedName
import com.zenvivex.laligafantasy.business.model.enums.FantasyStorePaymentMethodTypes
import com.zenvivex.laligafantasy.business.model.lists.RecyclerViewable
import app.util.ContentComparator

/**
 * Every serialized name matches its property except iosReceipt, which is read from the JSON key
 * receipt. Dates and pricePaid are kept as raw strings, with no parsing here.
 */
class FantasyStorePurchase(
    @SerializedName("id") var id: Int? = null,
    @SerializedName("boughtOn") var boughtOn: String? = null,
    @SerializedName("broadcaster") var broadcaster: String? = null,
    @SerializedName("createdAt") var createdAt: String? = null,
    @SerializedName("currency") var currency: String? = null,
    @SerializedName("payDueDate") var payDueDate: String? = null,
    @SerializedName("paymentMethod") var paymentMethod: FantasyStorePaymentMethodTypes? = null,
    @SerializedName("pricePaid") var pricePaid: String? = null,
    @SerializedName("productId") var productId: Int? = null,
    @SerializedName("productType") var productType: String? = null,
    @SerializedName("profileId") var profileId: String? = null,
    @SerializedName("receipt") var iosReceipt: String? = null,
    @SerializedName("status") var status: FantasyStorePurchaseStatusTypes? = null,
    @SerializedName("realStatus") var realStatus: FantasyStorePurchaseRealStatusTypes? = null,
    @SerializedName("token") var token: String? = null,
    @SerializedName("updatedAt") var updatedAt: String? = null,
    @SerializedName("userId") var userId: String? = null,
    @SerializedName("formInfo") var formInfo: List<FantasyStorePurchaseFormItem>? = null,
    @SerializedName("orderId") var orderId: String? = null,
    @SerializedName("isConsumed") var isConsumed: Int? = null,
) : RecyclerViewable<FantasyStorePurchase> {
    /**
     * Arguments are positional and must follow constructor order, and many neighbours are Strings,
     * so a shifted field would still compile. The formInfo list is passed as the same reference,
     * so the copy shares it with the original.
     */
    override fun getCopy(): FantasyStorePurchase =
        FantasyStorePurchase(
            id, boughtOn, broadcaster, createdAt, currency, payDueDate, paymentMethod,
            pricePaid, productId, productType, profileId, iosReceipt, status, realStatus, token, updatedAt, userId,
            formInfo, orderId, isConsumed,
        )

    /**
     * Leaves out id, which compareIdTo covers, and checks formInfo with areListContentsEqual
     * instead of areEqual. A new field must be added here and in getCopy.
     */
    override fun compareContentsTo(other: FantasyStorePurchase): Boolean = with(ContentComparator) {
        boughtOn.areEqual(other.boughtOn)
            && broadcaster.areEqual(other.broadcaster)
            && createdAt.areEqual(other.createdAt)
            && currency.areEqual(other.currency)
            && payDueDate.areEqual(other.payDueDate)
            && paymentMethod.areEqual(other.paymentMethod)
            && pricePaid.areEqual(other.pricePaid)
            && productId.areEqual(other.productId)
            && productType.areEqual(other.productType)
            && profileId.areEqual(other.profileId)
            && iosReceipt.areEqual(other.iosReceipt)
            && status.areEqual(other.status)
            && realStatus.areEqual(other.realStatus)
            && token.areEqual(other.token)
            && updatedAt.areEqual(other.updatedAt)
            && userId.areEqual(other.userId)
            && formInfo.areListContentsEqual(other.formInfo)
            && orderId.areEqual(other.orderId)
            && isConsumed.areEqual(other.isConsumed)
    }

    override fun compareIdTo(other: FantasyStorePurchase): Boolean = with(ContentComparator) {
        id.areEqual(other.id)
    }

    companion object {
        /**
         * isConsumed is an Int, not a Boolean; this constant names the value that marks the
         * consumed case.
         */
        const val PURCHASE_CONSUMED_VALUE = 1
    }
}
