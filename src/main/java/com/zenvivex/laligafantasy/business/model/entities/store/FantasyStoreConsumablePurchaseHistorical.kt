/*
 * Holds one consumable purchase history entry, read by Gson from the JSON keys named in its
 * SerializedName annotations. It implements RecyclerViewable, so entries can be compared by
 * identity and by contents, and copied. Identity rests on the consumable type and on the Google
 * and Apple store order ids of the nested purchase, while the content check covers every
 * constructor field. The isShowingExpandableContent flag is outside both checks but is carried
 * across getCopy.
 */
package com.zenvivex.laligafantasy.business.model.entities.store

import com.google.gson.annotations.SerializedName
import com.zenvivex.laligafantasy.business.model.enums.FantasyStorePurchaseHistoricalTransactionTypes
import com.zenvivex.laligafantasy.business.model.lists.RecyclerViewable
import app.util.ContentComparator

data class FantasyStoreConsumablePurchaseHistorical(
    @SerializedName("consumableId")
    var consumableItemType: FantasyStoreConsumableItemType?,
    @SerializedName("purchase")
    var purchaseHistorical: FantasyStorePurchaseHistorical?,
    @SerializedName("leagueName")
    var leagueName: String?,
    @SerializedName("transactionType")
    var transactionType: FantasyStorePurchaseHistoricalTransactionTypes?,
    @SerializedName("createdAt")
    var createdAt: String?,
    @SerializedName("privateLeagueId")
    var privateLeagueId: String?
) : RecyclerViewable<FantasyStoreConsumablePurchaseHistorical> {

    /**
     * This is declared in the body rather than in the constructor, so the generated copy, equals
     * and hashCode ignore it, and getCopy must set it by hand.
     */
    var isShowingExpandableContent = false

    override fun compareContentsTo(other: FantasyStoreConsumablePurchaseHistorical) = with(ContentComparator) {
        consumableItemType.areEqual(other.consumableItemType) && purchaseHistorical.areContentsEqual(other.purchaseHistorical) && leagueName.areEqual(
            other.leagueName
        ) && transactionType.areEqual(other.transactionType) && createdAt.areEqual(
            other.createdAt
        ) && privateLeagueId.areEqual(other.privateLeagueId)
    }

    /**
     * When both purchases are null, the safe calls give null order ids on each side, so the result
     * then rests on the consumable type and on how areEqual treats nulls.
     */
    override fun compareIdTo(other: FantasyStoreConsumablePurchaseHistorical) = with(ContentComparator) {
        consumableItemType.areEqual(other.consumableItemType) && purchaseHistorical?.googleStoreOrderId.areEqual(
            other.purchaseHistorical?.googleStoreOrderId
        ) && purchaseHistorical?.appleStoreOrderId.areEqual(other.purchaseHistorical?.appleStoreOrderId)
    }

    /**
     * The nested purchase is copied as well, since the data class copy alone would keep the same
     * purchaseHistorical reference in both objects.
     */
    override fun getCopy(): FantasyStoreConsumablePurchaseHistorical =
        copy(purchaseHistorical = purchaseHistorical?.copy()).apply {
            isShowingExpandableContent = this@FantasyStoreConsumablePurchaseHistorical.isShowingExpandableContent
        }
}
