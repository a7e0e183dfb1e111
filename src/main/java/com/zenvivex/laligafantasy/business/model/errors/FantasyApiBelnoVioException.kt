/*
 * Open base for the BelnoVio errors that passes its code up to FantasyApiException and adds two
 * nullable, mutable name fields, which start null and can only be filled by assignment after
 * construction.
 */
package com.zenvivex.laligafantasy.business.model.errors

import com.zenvivex.laligafantasy.business.model.enums.FantasyApiExceptions

open class FantasyApiBelnoVioException(fantasyApiException: FantasyApiExceptions) :
    FantasyApiException(fantasyApiException) {
    var playerOwnerManagerName: String? = null
    var playerName: String? = null
}
