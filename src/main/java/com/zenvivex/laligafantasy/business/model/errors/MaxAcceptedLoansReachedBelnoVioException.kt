/*
 * BelnoVio error fixed to ERRORCODE_030_01_38, whose inherited playerName and
 * playerOwnerManagerName start as null.
 */
package com.zenvivex.laligafantasy.business.model.errors

import com.zenvivex.laligafantasy.business.model.enums.FantasyApiExceptions

class MaxAcceptedLoansReachedBelnoVioException :
    FantasyApiBelnoVioException(FantasyApiExceptions.ERRORCODE_030_01_38)
