/*
 * BelnoVio error for ERRORCODE_030_01_42, constructed with no arguments, after which the names can
 * be set.
 */
package com.zenvivex.laligafantasy.business.model.errors

import com.zenvivex.laligafantasy.business.model.enums.FantasyApiExceptions

class LoanHasBeenAlreadyRejectedBelnoVioException :
    FantasyApiBelnoVioException(FantasyApiExceptions.ERRORCODE_030_01_42)
