/*
 * Bundles sponsor details for screens; the three ID fields are optional and default to null.
 */
package com.zenvivex.laligafantasy.business.model.entities

data class SponsorDataForScreens (
    val isFantasyLeague: Boolean,
    val sponsorName: String,
    val sponsorLogoWhiteUrl: String,
    val androidDspId: String? = null,
    val belroLixId: String? = null,
    val fenveRelId: Int? = null
) {
}
