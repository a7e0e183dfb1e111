/*
 * Describes one store product as Gson reads it from the JSON keys in its SerializedName
 * annotations; the availability flags are held as nullable Ints, not Booleans. The purchase field
 * sits outside the constructor, starts null and is set separately, yet it still takes part in the
 * content check through areContentsEqual. Identity is the id alone, so two products with the same
 * id count as the same item even when other fields differ. getCopy rebuilds the product from its
 * constructor fields and then reattaches purchase.
 */
package com.zenvivex.laligafantasy.business.model.entities.store

import com.google.gson.annotations.SerializedName
import com.zenvivex.laligafantasy.business.model.lists.RecyclerViewable
import app.util.ContentComparator

class FantasyStoreProduct(
    @SerializedName("id")
    var id: Int?,
    @SerializedName("appleId")
    var appleId: String?,
    @SerializedName("androidId")
    var androidId: String?,
    @SerializedName("productOrder")
    var sortingId: Int?,
    @SerializedName("title")
    var title: String?,
    @SerializedName("productType")
    var type: FantasyStoreProductTypes?,
    @SerializedName("description")
    var description: String?,
    @SerializedName("image")
    var image: String?,
    @SerializedName("appleAvailable")
    var isAppleAvailable: Int?,
    @SerializedName("androidAvailable")
    var isAndroidAvailable: Int?,
    @SerializedName("legalAnnotation")
    var legalAnnotation: String?,
    @SerializedName("createdAt")
    var createdAt: String?,
    @SerializedName("updatedAt")
    var updatedAt: String?,
    @SerializedName("showRefund")
    var showRefund: Boolean?,
    @SerializedName("productionAvailable")
    var isAvailableInPro: Int?,
    @SerializedName("consumableId")
    var consumableItemType: FantasyStoreConsumableItemType?,
    @SerializedName("listDescription")
    val listDescription: String?
) : RecyclerViewable<FantasyStoreProduct> {

    /**
     * Because this is not a constructor parameter, Gson's constructor fields never cover it, and
     * getCopy has to assign it after building the new product.
     */
    var purchase: FantasyStorePurchase? = null

    /**
     * The id is not part of this check, since compareIdTo handles it. The nested purchase is
     * compared with areContentsEqual, while every other field uses areEqual.
     */
    override fun compareContentsTo(other: FantasyStoreProduct) = with(ContentComparator) {
        appleId.areEqual(other.appleId) && androidId.areEqual(other.androidId) && sortingId.areEqual(
            other.sortingId
        ) && title.areEqual(other.title) && type.areEqual(other.type) && description.areEqual(
            other.description
        ) && image.areEqual(other.image) && isAppleAvailable.areEqual(other.isAppleAvailable) && isAndroidAvailable.areEqual(
            other.isAndroidAvailable
        ) && legalAnnotation.areEqual(other.legalAnnotation) && createdAt.areEqual(other.createdAt)
                && updatedAt.areEqual(other.updatedAt) && updatedAt.areEqual(other.updatedAt) && isAvailableInPro.areEqual(
            other.isAvailableInPro
        ) && consumableItemType.areEqual(other.consumableItemType) && listDescription.areEqual(other.listDescription)
                && purchase.areContentsEqual(other.purchase)
    }

    /**
     * Two products that both have a null id are judged here purely by how areEqual treats two
     * nulls.
     */
    override fun compareIdTo(other: FantasyStoreProduct) = with(ContentComparator) { id.areEqual(other.id) }

    override fun getCopy(): FantasyStoreProduct =
        FantasyStoreProduct(
            id,
            appleId,
            androidId,
            sortingId,
            title,
            type,
            description,
            image,
            isAppleAvailable,
            isAndroidAvailable,
            legalAnnotation,
            createdAt,
            updatedAt,
            showRefund,
            isAvailableInPro,
            consumableItemType,
            listDescription
        ).apply {
            // Only the reference is assigned, so the copy and the original share one purchase
            // object, and a change made through either one shows in both.
            purchase = this@FantasyStoreProduct.purchase
        }
}
