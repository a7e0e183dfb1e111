/*
 * One labelled entry of a purchase's formInfo list, with an untyped value. key acts as identity,
 * order, literal and value act as content, and order alone sets the sort order.
 */
package com.zenvivex.laligafantasy.business.model.entities.store

import com.google.gson.annotations.SerializedName
import com.zenvivex.laligafantasy.business.model.lists.RecyclerViewable
import app.util.ContentComparator

class FantasyStorePurchaseFormItem(
    @SerializedName("key") var key: String?,
    @SerializedName("order") var order: Int?,
    @SerializedName("literal") var literal: String?,
    @SerializedName("value") var value: Any?,
) : RecyclerViewable<FantasyStorePurchaseFormItem>, Comparable<FantasyStorePurchaseFormItem> {
    override fun getCopy(): FantasyStorePurchaseFormItem =
        FantasyStorePurchaseFormItem(key, order, literal, value)

    /**
     * key is left out here because compareIdTo matches on it alone.
     */
    override fun compareContentsTo(other: FantasyStorePurchaseFormItem): Boolean = with(ContentComparator) {
        order.areEqual(other.order)
            && literal.areEqual(other.literal)
            && value.areEqual(other.value)
    }

    override fun compareIdTo(other: FantasyStorePurchaseFormItem): Boolean = with(ContentComparator) {
        key.areEqual(other.key)
    }

    /**
     * Compares only order through compareIntegers, so two items with the same order compare as 0
     * even when their keys differ.
     */
    override fun compareTo(other: FantasyStorePurchaseFormItem): Int = with(ContentComparator) {
        ContentComparator.compareIntegers(order, other.order)
    }
}
