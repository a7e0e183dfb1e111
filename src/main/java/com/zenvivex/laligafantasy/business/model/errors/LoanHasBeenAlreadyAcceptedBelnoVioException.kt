/*
 * BelnoVio API error preset to ERRORCODE_030_01_41, whose playerName and playerOwnerManagerName
 * stay null until set.
 */
package com.zenvivex.laligafantasy.business.model.errors

import com.zenvivex.laligafantasy.business.model.enums.FantasyApiExceptions

class LoanHasBeenAlreadyAcceptedBelnoVioException :
    FantasyApiBelnoVioException(FantasyApiExceptions.ERRORCODE_030_01_41)
