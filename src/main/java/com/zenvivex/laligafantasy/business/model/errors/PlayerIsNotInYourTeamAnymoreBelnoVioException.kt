package com.zenvivex.laligafantasy.business.model.errors

import com.zenvivex.laligafantasy.business.model.enums.FantasyApiExceptions

/**
 * Code: 030_01_26
 */
class PlayerIsNotInYourTeamAnymoreBelnoVioException :
		FantasyApiBelnoVioException(FantasyApiExceptions.ERRORCODE_030_01_26)
