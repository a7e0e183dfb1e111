/*
 * Bid read from JSON, covering money, status and timestamps. List code matches bids by id alone,
 * diffs them field by field, and gets copies from getCopy.
 */
package com.zenvivex.laligafantasy.business.model.entities

import app.util.ContentComparator
import com.google.gson.annotations.SerializedName
import com.zenvivex.laligafantasy.business.model.lists.RecyclerViewable
import java.io.Serializable

data class Bid(
    @SerializedName("id") val id: String?,
    @SerializedName("money") val money: Int?,
    @SerializedName("status") val status: String?,
    @SerializedName("createdAt") val createdAt: String?,
    @SerializedName("updatedAt") val updatedAt: String?
) : RecyclerViewable<Bid>, Serializable{

    /**
     * All five fields, the id included, must match for the contents to count as equal.
     */
    override fun compareContentsTo(other: Bid) = ContentComparator.areEqual(id, other.id) &&
            ContentComparator.areEqual(money, other.money) &&
            ContentComparator.areEqual(status, other.status) &&
            ContentComparator.areEqual(createdAt, other.createdAt) &&
            ContentComparator.areEqual(updatedAt, other.updatedAt)

    override fun compareIdTo(other: Bid) = ContentComparator.areEqual(id, other.id)

    /**
     * A plain data-class copy is enough here because every field is a val holding a String or an
     * Int.
     */
    override fun getCopy(): Bid =
        copy()
}
