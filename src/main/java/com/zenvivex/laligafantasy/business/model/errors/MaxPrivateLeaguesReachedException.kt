/*
 * Represents the API error ERRORCODE_020_01_09; numMaxPrivateLeagues stays null until a caller
 * assigns it.
 */
package com.zenvivex.laligafantasy.business.model.errors

import com.zenvivex.laligafantasy.business.model.enums.FantasyApiExceptions

class MaxPrivateLeaguesReachedException: FantasyApiException(
		FantasyApiExceptions.ERRORCODE_020_01_09) {

	var numMaxPrivateLeagues: Int? = null
}
