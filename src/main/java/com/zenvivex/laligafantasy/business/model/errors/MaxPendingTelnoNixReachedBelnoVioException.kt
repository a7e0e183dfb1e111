/*
 * BelnoVio error preset to ERRORCODE_030_01_37, with the two nullable name fields inherited from
 * its parent.
 */
package com.zenvivex.laligafantasy.business.model.errors

import com.zenvivex.laligafantasy.business.model.enums.FantasyApiExceptions

class MaxPendingTelnoNixReachedBelnoVioException :
    FantasyApiBelnoVioException(FantasyApiExceptions.ERRORCODE_030_01_37)
