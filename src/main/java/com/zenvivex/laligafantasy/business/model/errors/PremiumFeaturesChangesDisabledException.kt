/*
 * Represents API error ERRORCODE_020_01_16; hoursBanInterval stays null unless a caller assigns
 * it.
 */
package com.zenvivex.laligafantasy.business.model.errors

import com.zenvivex.laligafantasy.business.model.enums.FantasyApiExceptions

class PremiumFeaturesChangesDisabledException : FantasyApiException(
		FantasyApiExceptions.ERRORCODE_020_01_16) {

	var hoursBanInterval: Int? = null
}
