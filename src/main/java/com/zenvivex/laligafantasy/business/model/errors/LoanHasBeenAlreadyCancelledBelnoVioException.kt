/*
 * BelnoVio subtype with code ERRORCODE_030_01_44 that holds no data beyond the inherited fields.
 */
package com.zenvivex.laligafantasy.business.model.errors

import com.zenvivex.laligafantasy.business.model.enums.FantasyApiExceptions

class LoanHasBeenAlreadyCancelledBelnoVioException :
    FantasyApiBelnoVioException(FantasyApiExceptions.ERRORCODE_030_01_44)
