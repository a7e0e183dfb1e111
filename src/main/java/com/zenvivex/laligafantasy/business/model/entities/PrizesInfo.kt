/*
 * Holds a prize title and description from JSON as a list item whose identity is its title.
 */
package com.zenvivex.laligafantasy.business.model.entities

import app.util.ContentComparator.areEqual
import com.google.gson.annotations.SerializedName
import com.zenvivex.laligafantasy.business.model.lists.RecyclerViewable

data class PrizesInfo(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("description")
    val description: String? = null,
): RecyclerViewable<PrizesInfo> {

    override fun compareContentsTo(other: PrizesInfo): Boolean =
        title areEqual other.title &&
        description areEqual (other.description)

    /**
     * Two prizes with the same title count as one item, so only a changed description shows up as
     * a content change.
     */
    override fun compareIdTo(other: PrizesInfo): Boolean =
        title areEqual other.title

    /**
     * A data-class copy; both fields are immutable Strings.
     */
    override fun getCopy(): PrizesInfo =
        this.copy()
}
