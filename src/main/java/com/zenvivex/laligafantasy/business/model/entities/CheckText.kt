/*
 * Wraps a text value read from the app key so that it can be shown as a list row.
 */
package com.zenvivex.laligafantasy.business.model.entities

import com.google.gson.annotations.SerializedName
import com.zenvivex.laligafantasy.business.model.lists.RecyclerViewable
import app.util.ContentComparator

data class CheckText(
    @SerializedName("app")
    val appText: String?
) : RecyclerViewable<CheckText>{

    override fun getCopy(): CheckText =
        copy()

    override fun compareContentsTo(other: CheckText): Boolean =
        ContentComparator.areEqual(appText, other.appText)

    /**
     * Identity and content are the same field, so two rows with equal text count as the same item.
     */
    override fun compareIdTo(other: CheckText): Boolean =
        ContentComparator.areEqual(appText, other.appText)
}
