/*
 * Fixed to ERRORCODE_030_01_45 through FantasyApiBelnoVioException; its inherited name fields
 * start out null.
 */
package com.zenvivex.laligafantasy.business.model.errors

import com.zenvivex.laligafantasy.business.model.enums.FantasyApiExceptions

class LoanHasBeenAlreadyAnsweredBelnoVioException :
    FantasyApiBelnoVioException(FantasyApiExceptions.ERRORCODE_030_01_45)
