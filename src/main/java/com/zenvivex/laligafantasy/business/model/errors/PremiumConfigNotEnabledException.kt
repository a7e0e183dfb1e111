/*
 * Represents API error ERRORCODE_020_01_34 through FantasyApiException and adds no fields.
 */
package com.zenvivex.laligafantasy.business.model.errors

import com.zenvivex.laligafantasy.business.model.enums.FantasyApiExceptions

class PremiumConfigNotEnabledException : FantasyApiException(
        FantasyApiExceptions.ERRORCODE_020_01_34)
