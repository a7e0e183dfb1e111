package com.zenvivex.laligafantasy.business.model.errors

import com.zenvivex.laligafantasy.business.model.enums.FantasyApiExceptions

/**
 * Code: 030_01_24. Extends FantasyApiException, not FantasyApiBelnoVioException, despite
 * the 030_01 prefix.
 */
class TeamNotInLeagueException : FantasyApiException(
		FantasyApiExceptions.ERRORCODE_030_01_24)
