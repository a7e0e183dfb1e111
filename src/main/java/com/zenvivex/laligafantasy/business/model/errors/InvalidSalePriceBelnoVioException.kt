/*
 * BelnoVio API error fixed to ERRORCODE_030_01_02, whose inherited player name fields start null.
 */
package com.zenvivex.laligafantasy.business.model.errors

import com.zenvivex.laligafantasy.business.model.enums.FantasyApiExceptions

class InvalidSalePriceBelnoVioException :
    FantasyApiBelnoVioException(FantasyApiExceptions.ERRORCODE_030_01_02)
