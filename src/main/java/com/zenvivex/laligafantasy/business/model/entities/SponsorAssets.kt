package com.zenvivex.laligafantasy.business.model.entities

import app.util.ContentComparator
import com.google.gson.annotations.SerializedName
import com.zenvivex.laligafantasy.business.model.lists.RecyclerViewable

/**
 * Every key is optional, so any asset the payload omits stays null.
 */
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
     * Always true: any two instances count as the same item, so only compareContentsTo can report
     * a change.
     */
    override fun compareIdTo(other: SponsorAssets): Boolean = true

    /**
     * Compares all fourteen fields; a difference in any one of them means the contents changed.
     */
    override fun compareContentsTo(other: SponsorAssets): Boolean {
        return with(ContentComparator) {
            billboard safeEquals other.billboard &&
                billboardSponsor safeEquals other.billboardSponsor &&
                logoListItem safeEquals other.logoListItem &&
                logo safeEquals other.logo &&
                jersey safeEquals other.jersey &&
                jerseyFull safeEquals other.jerseyFull &&
                logoWhite safeEquals other.logoWhite &&
                iconApp safeEquals other.iconApp &&
                iconOn safeEquals other.iconOn &&
                iconOff safeEquals other.iconOff &&
                front safeEquals other.front &&
                banner safeEquals other.banner &&
                bannerUrl safeEquals other.bannerUrl &&
                popUp safeEquals other.popUp
        }
    }

    /**
     * Every field is an immutable String, so this shallow copy shares no mutable state.
     */
    override fun getCopy(): SponsorAssets = copy()
}
