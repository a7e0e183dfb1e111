package com.zenvivex.laligafantasy.business.model.entities

import kotlin.Pair

/**
 * Each payload list holds key/value pairs, kept separate per ad network.
 */
data class AppAdvertisingData(
    val isNoAdsSubscriptionActive: Boolean,
    val adUnit: String?,
    /** payload to send to googleAds */
    val googleAdRequestPayload: List<Pair<String, String>>,
    /** payload to send to adMob */
    val adMobAdRequestPayload: List<Pair<String, String>>
)
