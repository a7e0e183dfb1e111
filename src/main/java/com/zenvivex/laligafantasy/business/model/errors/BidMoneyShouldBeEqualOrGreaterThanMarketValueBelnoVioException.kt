/*
 * FantasyApiBelnoVioException fixed to ERRORCODE_030_01_01, with the inherited nullable player and
 * owner-name fields.
 */
package com.zenvivex.laligafantasy.business.model.errors

import com.zenvivex.laligafantasy.business.model.enums.FantasyApiExceptions

class BidMoneyShouldBeEqualOrGreaterThanMarketValueBelnoVioException :
    FantasyApiBelnoVioException(FantasyApiExceptions.ERRORCODE_030_01_01)
