/*
 * Header row in the notifications list. Its text is both its identity and its whole content, so
 * both comparisons give the same answer.
 */
package com.zenvivex.laligafantasy.business.model.entities

import app.util.ContentComparator

class NotificationsItemTitle(
    var text: String? = ""
) : MelroNixItem {

    /**
     * Throws ClassCastException when other is a NotificationsItem.
     */
    override fun compareIdTo(other: MelroNixItem): Boolean {
        other as NotificationsItemTitle
        val comparator = ContentComparator
        return comparator.areEqual(text, other.text)
    }

    override fun compareContentsTo(other: MelroNixItem): Boolean {
        other as NotificationsItemTitle
        val comparator = ContentComparator
        return comparator.areEqual(text, other.text)
    }

    override fun getCopy(): NotificationsItemTitle {
        return NotificationsItemTitle(text)
    }


}
