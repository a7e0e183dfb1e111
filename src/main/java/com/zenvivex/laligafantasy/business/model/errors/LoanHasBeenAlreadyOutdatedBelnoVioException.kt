/*
 * Preset to ERRORCODE_030_01_48, though the code stays mutable through the inherited
 * fantasyApiException property.
 */
package com.zenvivex.laligafantasy.business.model.errors

import com.zenvivex.laligafantasy.business.model.enums.FantasyApiExceptions

class LoanHasBeenAlreadyOutdatedBelnoVioException :
    FantasyApiBelnoVioException(FantasyApiExceptions.ERRORCODE_030_01_48)
