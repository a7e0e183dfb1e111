/*
 * List item holding only a button label, which serves as both its identity and its contents.
 */
package com.zenvivex.laligafantasy.business.model.entities.belrolio

data class TextButtonConsentsManagementItem(val text: String): ConsentsManagementItem {

    override fun compareIdTo(other: ConsentsManagementItem): Boolean {
        // It has no separate id, so two buttons are the same item only when their texts are equal.
        return compareContentsTo(other)
    }

    override fun compareContentsTo(other: ConsentsManagementItem): Boolean {
        if (other is TextButtonConsentsManagementItem) {
            return other == this
        }
        return false
    }

    override fun getCopy(): ConsentsManagementItem {
        return this.copy()
    }
}
