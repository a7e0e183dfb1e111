/*
 * Wraps the sponsor's Android ID, read from the JSON key android, for RecyclerViewable
 * comparisons.
 */
package com.zenvivex.laligafantasy.business.model.entities

import app.util.ContentComparator
import com.google.gson.annotations.SerializedName
import com.zenvivex.laligafantasy.business.model.lists.RecyclerViewable

data class SponsorDspIds(
    @SerializedName("android") val androidDspId: String? = null
): RecyclerViewable<SponsorDspIds> {
    /**
     * Always true, so any two instances count as the same item and only the ID value can differ.
     */
    override fun compareIdTo(other: SponsorDspIds): Boolean = true

    override fun compareContentsTo(other: SponsorDspIds): Boolean {
        return with(ContentComparator) { androidDspId areEqual other.androidDspId }
    }

    override fun getCopy(): SponsorDspIds = copy()
}
