/*
 * Describes a sponsor read through Gson, where every field is nullable and defaults to null.
 * Identity rests on id alone, while content equality also covers name, slug, broadcaster and
 * dspIds.
 */
package com.zenvivex.laligafantasy.business.model.entities

import com.google.gson.annotations.SerializedName
import com.zenvivex.laligafantasy.business.model.lists.RecyclerViewable
import app.util.ContentComparator

data class Sponsor(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("slug")
    val slug: String? = null,
    @SerializedName("broadcaster")
    val broadcaster: Boolean? = null,
    @SerializedName("dspId")
    val dspIds: SponsorDspIds? = null
) : RecyclerViewable<Sponsor> {

    /**
     * Plain fields use ContentComparator.areEqual and the nested dspIds uses areContentsEqual;
     * evaluation stops at the first mismatch.
     */
    override fun compareContentsTo(other: Sponsor) = ContentComparator.areEqual(id, other.id) &&
            ContentComparator.areEqual(name, other.name) &&
            ContentComparator.areEqual(slug, other.slug) &&
            ContentComparator.areEqual(broadcaster, other.broadcaster) &&
            ContentComparator.areContentsEqual(dspIds, other.dspIds)

    /**
     * Two sponsors with the same id count as the same item even if their names differ.
     */
    override fun compareIdTo(other: Sponsor) = ContentComparator.areEqual(id, other.id)

    /**
     * Only dspIds gets its own copy call, and the safe call keeps a null dspIds as null.
     */
    override fun getCopy() = copy(dspIds = dspIds?.copy())
}
