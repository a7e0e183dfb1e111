/*
 * Plain FantasyApiException preset to ERRORCODE_0105_01_01, with no extra name fields.
 */
package com.zenvivex.laligafantasy.business.model.errors

import com.zenvivex.laligafantasy.business.model.enums.FantasyApiExceptions

class LeagueAlreadyJoinedException : FantasyApiException(FantasyApiExceptions.ERRORCODE_0105_01_01)
