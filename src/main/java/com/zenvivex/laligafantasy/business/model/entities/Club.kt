/*
 * Describes a club parsed by Gson, with badge image links and a selection flag held by
 * RecyclerViewableSelectable. List code diffs clubs with compareIdTo by id and with
 * compareContentsTo by every field, and compareTo sorts them by name.
 */
package com.zenvivex.laligafantasy.business.model.entities

import com.google.gson.annotations.SerializedName
import com.zenvivex.laligafantasy.business.model.lists.RecyclerViewableSelectable
import app.util.ContentComparator

class Club(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("dspId")
    var dspId: Int? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("shortName")
    var shortName: String? = null,
    @SerializedName("slug")
    var slug: String? = null,
    @SerializedName("badgeColor")
    var badgeColorUrl: String? = null,
    @SerializedName("badgeGray")
    var badgeGrayUrl: String? = null,
    @SerializedName("badgeWhite")
    var badgeWhiteUrl: String? = null,
    @SerializedName("store")
    var store: String? = null,
    isSelected: Boolean = false
) : RecyclerViewableSelectable<Club>(isSelected), Comparable<Club> {

    /**
     * Passes isSelected through so that the copy keeps the current selection state.
     */
    override fun getCopy(): Club =
        Club(
            id,
            dspId,
            name,
            shortName,
            slug,
            badgeColorUrl,
            badgeGrayUrl,
            badgeWhiteUrl,
            store,
            isSelected
        )

    /**
     * Includes isSelected, so toggling selection alone makes two clubs with the same id differ in
     * content.
     */
    override fun compareContentsTo(other: Club): Boolean = ContentComparator.run {
        areEqual(id, other.id) &&
                areEqual(dspId, other.dspId) &&
                areEqual(name, other.name) &&
                areEqual(shortName, other.shortName) &&
                areEqual(slug, other.slug) &&
                areEqual(badgeColorUrl, other.badgeColorUrl) &&
                areEqual(badgeGrayUrl, other.badgeGrayUrl) &&
                areEqual(badgeWhiteUrl, other.badgeWhiteUrl) &&
                areEqual(store, other.store) &&
                areEqual(isSelected, other.isSelected)
    }

    /**
     * Identity rests on the id alone, and selection and the other fields play no part.
     */
    override fun compareIdTo(other: Club): Boolean = ContentComparator.areEqual(id, other.id)

    /**
     * Orders by name only and ignores the id and every other field.
     */
    override fun compareTo(other: Club): Int = ContentComparator.compareStrings(name, other.name)
}
