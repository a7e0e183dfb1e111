/*
 * Wraps the sponsor's dspId as read by Gson and compares it only by content.
 */
package com.zenvivex.laligafantasy.business.model.entities.fantastic

import app.util.ContentComparator
import com.google.gson.annotations.SerializedName
import com.zenvivex.laligafantasy.business.model.entities.SponsorDspIds
import com.zenvivex.laligafantasy.business.model.lists.RecyclerViewable

data class FantasticSponsorData(
    @SerializedName("dspId")
    val dspId: SponsorDspIds? = null
) : RecyclerViewable<FantasticSponsorData> {
    override fun compareContentsTo(other: FantasticSponsorData): Boolean {
        return ContentComparator.areContentsEqual(dspId, other.dspId)
    }

    /**
     * Any two instances count as the same item, so only compareContentsTo can tell them apart.
     */
    override fun compareIdTo(other: FantasticSponsorData) = true

    override fun getCopy() = copy(
        dspId = dspId?.getCopy()
    )
}
