/*
 * BelnoVio error preset to ERRORCODE_030_01_46, whose owner and player names start null and may be
 * set later.
 */
package com.zenvivex.laligafantasy.business.model.errors

import com.zenvivex.laligafantasy.business.model.enums.FantasyApiExceptions

class LoanReturnedOwnedTeamNotInLeagueBelnoVioException :
    FantasyApiBelnoVioException(FantasyApiExceptions.ERRORCODE_030_01_46)
