/*
 * Builds DeeplinkData from an AppsFlyer deep link by reading four values by key.
 */
package com.zenvivex.laligafantasy.business.utils

import com.appsflyer.deeplink.DeepLink
import com.zenvivex.laligafantasy.business.model.entities.DeeplinkData
import com.zenvivex.laligafantasy.business.model.enums.AutoNavigationTypes

object DeepLinkUtils {
	fun getDeeplinkData(deeplink: DeepLink): DeeplinkData = DeeplinkData(
		AutoNavigationTypes.getType(deeplink.getStringValue("type")),
		deeplink.getStringValue("leagueToken"),
		try {
			// A missing key gives null, and a non-integer such as "12a" makes toInt throw, which
			// the catch also turns into null.
			deeplink.getStringValue("leagueDefinitionId")?.toInt()
		} catch (e: Exception) {
			null
		},
		try {
			deeplink.getStringValue("sponsorId")?.toInt()
		} catch (e: Exception) {
			null
		}
	)

}
