/*
 * Holds a sponsor as read by Gson, with JSON id mapped to fantasticSponsorId and regionIds set to
 * an empty list when the key is absent. compareIdTo matches items by that id, compareContentsTo
 * checks the other fields, and getCopy gives a copy with new nested objects.
 */
package com.zenvivex.laligafantasy.business.model.entities.fantastic

import app.util.ContentComparator
import com.google.gson.annotations.SerializedName
import com.zenvivex.laligafantasy.business.model.entities.SponsorAssets
import com.zenvivex.laligafantasy.business.model.lists.RecyclerViewable

data class FantasticSponsor(
    @SerializedName("id")
    val fantasticSponsorId: Int? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("createdAt")
    val createdAt: String? = null,
    @SerializedName("updatedAt")
    val updatedAt: String? = null,
    @SerializedName("assets")
    val assets: SponsorAssets? = null,
    @SerializedName("data")
    val data: FantasticSponsorData? = null,
    @SerializedName("regionIds")
    val regionIds: List<Int> = listOf()
) : RecyclerViewable<FantasticSponsor> {
    /**
     * regionIds is not checked, so two sponsors that differ only in regions compare as equal
     * content. assets and data go through areContentsEqual.
     */
    override fun compareContentsTo(other: FantasticSponsor): Boolean {
        if (!ContentComparator.areEqual(name, other.name))
            return false
        if (!ContentComparator.areEqual(description, other.description))
            return false
        if (!ContentComparator.areEqual(createdAt, other.createdAt))
            return false
        if (!ContentComparator.areEqual(updatedAt, other.updatedAt))
            return false
        if (!ContentComparator.areContentsEqual(assets, other.assets))
            return false
        return ContentComparator.areContentsEqual(data, other.data)
    }

    override fun compareIdTo(other: FantasticSponsor): Boolean {
        return ContentComparator.areEqual(fantasticSponsorId, other.fantasticSponsorId)
    }

    /**
     * toMutableList builds a new list, so the copy never shares the list object. data?.copy() is a
     * one-level data-class copy, so its dspId stays shared.
     */
    override fun getCopy() = copy(
        assets = assets?.copy(),
        data = data?.copy(),
        regionIds = regionIds.toMutableList()
    )
}
