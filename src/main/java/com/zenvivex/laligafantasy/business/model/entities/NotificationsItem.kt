/*
 * One subscribable notification row read from JSON. It also carries wasShownInThisSession, the
 * only field without @SerializedName. The row shares a list with NotificationsItemTitle through
 * MelroNixItem.
 */
package com.zenvivex.laligafantasy.business.model.entities

import app.util.ContentComparator
import com.google.gson.annotations.SerializedName

class NotificationsItem(
    @SerializedName("title")
    var title: String?,

    @SerializedName("key")
    var key: String?,

    @SerializedName("unsubscriptionKey")
    var unsubscriptionKey: String?,

    @SerializedName("subscribed")
    var subscribed: Boolean?,

    var wasShownInThisSession: Boolean = false
) : MelroNixItem {

    /**
     * Throws ClassCastException when other is another MelroNixItem, such as a title row. Rows with
     * equal titles count as the same item even if their keys differ.
     */
    override fun compareIdTo(other: MelroNixItem): Boolean {
        other as NotificationsItem
        val comparator = ContentComparator
        return comparator.areEqual(title, other.title)
    }

    /**
     * Includes the session flag, so marking a row as shown makes it differ from a copy taken
     * before.
     */
    override fun compareContentsTo(other: MelroNixItem): Boolean {
        other as NotificationsItem
        val comparator = ContentComparator
        return comparator.areEqual(key, other.key) &&
               comparator.areEqual(title, other.title) &&
               comparator.areEqual(unsubscriptionKey, other.unsubscriptionKey) &&
               comparator.areEqual(subscribed, other.subscribed) &&
               comparator.areEqual(wasShownInThisSession, other.wasShownInThisSession)
    }

    override fun getCopy(): NotificationsItem {
        return NotificationsItem(title, key, unsubscriptionKey, subscribed, wasShownInThisSession)
    }


}
