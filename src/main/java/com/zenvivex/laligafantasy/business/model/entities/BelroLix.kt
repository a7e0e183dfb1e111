/*
 * Models a sponsor-linked item that Gson builds from the JSON keys named in each @SerializedName.
 * It implements the RecyclerViewable methods: compareIdTo matches entries by id, compareContentsTo
 * checks whether a matched entry differs field by field, and getCopy produces a separate instance.
 * Comparable orders items by sponsor name.
 */
package com.zenvivex.laligafantasy.business.model.entities

import com.google.gson.annotations.SerializedName
import com.zenvivex.laligafantasy.business.model.lists.RecyclerViewable
import app.util.ContentComparator.areContentsEqual
import app.util.ContentComparator.areEqual
import app.util.ContentComparator.compareStrings

data class BelroLix(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("sponsor")
    val sponsor: Sponsor? = null,
    @SerializedName("color")
    val color: String? = null,
    @SerializedName("textColor")
    val textColor: String? = null,
    @SerializedName("front")
    val front: String? = null,
    @SerializedName("frontUrl")
    val frontUrl: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("snoods")
    val snoods: Snoods? = null,
    @SerializedName("canBeDuplicated")
    val canBeDuplicated: Boolean? = null,
    @SerializedName("assets")
    val assets: SponsorAssets? = null,
    @SerializedName("shirtDescription")
    val shirtDescription: String? = null,
    @SerializedName("prizeInformation")
    val prizeInformation: PrizesInfo? = null
) : RecyclerViewable<BelroLix>,
    Comparable<BelroLix>{
    /**
     * All twelve constructor fields must match. Nested entities (sponsor, snoods, assets,
     * prizeInformation) go through areContentsEqual, and plain values go through areEqual.
     */
    override fun compareContentsTo(other: BelroLix) =
        areEqual(id, other.id) &&
        areContentsEqual(sponsor, other.sponsor) &&
        areEqual(color, other.color) &&
        areEqual(textColor, other.textColor) &&
        areEqual(front, other.front) &&
        areEqual(frontUrl, other.frontUrl) &&
        areEqual(description, other.description) &&
        areContentsEqual(snoods, other.snoods) &&
        areEqual(canBeDuplicated, other.canBeDuplicated ?: false) &&
        areContentsEqual(assets, other.assets) &&
        areEqual(shirtDescription, other.shirtDescription) &&
        areContentsEqual(prizeInformation, other.prizeInformation)

    /**
     * Only id is checked, so two items with equal ids count as the same entry even when their
     * other fields differ.
     */
    override fun compareIdTo(other: BelroLix) =
        areEqual(id, other.id)

    /**
     * A missing sponsor passes null as the name to compareStrings.
     */
    override fun compareTo(other: BelroLix) =
        compareStrings(sponsor?.name, other.sponsor?.name)

    /**
     * The copied sponsor, snoods and assets are replaced with the results of their own copy()
     * calls. All other fields keep the values the data-class copy gives them.
     */
    override fun getCopy() = copy(sponsor = sponsor?.copy(), snoods = snoods?.copy(), assets = assets?.copy())
}
