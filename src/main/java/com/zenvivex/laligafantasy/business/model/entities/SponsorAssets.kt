/*
 * Holds sponsor image and link strings read from JSON, with Gson mapping each snake_case key to
 * its property through SerializedName. Every field is a nullable String that defaults to null, so
 * any key missing from the payload stays null. The class fits RecyclerViewable in two steps:
 * compareIdTo treats any two instances as the same item, and compareContentsTo then decides
 * whether they differ by checking all fourteen fields.
 */
package com.zenvivex.laligafantasy.business.model.entities

import app.util.ContentComparator
import com.google.gson.annotations.SerializedName
import com.zenvivex.laligafantasy.business.model.lists.RecyclerViewable

data class SponsorAssets(
    @SerializedName("billboard") val billboard : String? = null,
    @SerializedName("billboard_sponsor") val billboardSponsor : String? = null,
    @SerializedName("logo_list_item") val logoListItem : String? = null,
    @SerializedName("logo") val logo : String? = null,
    @SerializedName("jersey") val jersey : String? = null,
    @SerializedName("jersey_full") val jerseyFull : String? = null,
    @SerializedName("logo_white") val logoWhite : String? = null,
    @SerializedName("icon_app") val iconApp : String? = null,
    @SerializedName("icon_on") val iconOn : String? = null,
    @SerializedName("icon_off") val iconOff : String? = null,
    @SerializedName("front") val front : String? = null,
    @SerializedName("banner") val banner : String? = null,
    @SerializedName("banner_url") val bannerUrl : String? = null,
    @SerializedName("pop_up") val popUp: String? = null,
):RecyclerViewable<SponsorAssets> {
    /**
     * Returns true for every pair, so identity never tells instances apart and only a content
     * difference can register as a change.
     */
    override fun compareIdTo(other: SponsorAssets): Boolean = true

    override fun compareContentsTo(other: SponsorAssets): Boolean {
        return with(ContentComparator) {
            // The && chain stops at the first pair that areEqual reports as unequal, so the fields
            // after it are not checked.
            billboard areEqual other.billboard &&
                billboardSponsor areEqual other.billboardSponsor &&
                logoListItem areEqual other.logoListItem &&
                logo areEqual other.logo &&
                jersey areEqual other.jersey &&
                jerseyFull areEqual other.jerseyFull &&
                logoWhite areEqual other.logoWhite &&
                iconApp areEqual other.iconApp &&
                iconOn areEqual other.iconOn &&
                iconOff areEqual other.iconOff &&
                front areEqual other.front &&
                banner areEqual other.banner &&
                bannerUrl areEqual other.bannerUrl &&
                popUp areEqual other.popUp
        }
    }

    override fun getCopy(): SponsorAssets = copy()
}
