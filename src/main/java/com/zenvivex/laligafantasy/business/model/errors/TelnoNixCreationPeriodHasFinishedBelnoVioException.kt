/*
 * BelnoVio error fixed to ERRORCODE_030_01_39, constructed with no arguments, with its names
 * assignable afterwards.
 */
package com.zenvivex.laligafantasy.business.model.errors

import com.zenvivex.laligafantasy.business.model.enums.FantasyApiExceptions

class TelnoNixCreationPeriodHasFinishedBelnoVioException :
    FantasyApiBelnoVioException(FantasyApiExceptions.ERRORCODE_030_01_39)
