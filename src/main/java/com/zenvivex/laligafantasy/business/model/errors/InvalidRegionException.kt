/*
 * FantasyApiException fixed to ERRORCODE_0100_03_05, without the BelnoVio name fields.
 */
package com.zenvivex.laligafantasy.business.model.errors

import com.zenvivex.laligafantasy.business.model.enums.FantasyApiExceptions

class InvalidRegionException : FantasyApiException(FantasyApiExceptions.ERRORCODE_0100_03_05)
