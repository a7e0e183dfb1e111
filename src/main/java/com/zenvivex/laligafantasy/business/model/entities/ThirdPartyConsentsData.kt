/*
 * Holds three flags for the user's third-party consent grants.
 */
package com.zenvivex.laligafantasy.business.model.entities

data class ThirdPartyConsentsData(
    val isProfiledUserConsentGranted: Boolean,
    val isDataSharingConsentGranted: Boolean,
    val isCustomizedAdsConsentGranted: Boolean
)
