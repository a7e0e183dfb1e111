/*
 * Open Throwable holding a mutable FantasyApiExceptions code, which each subclass fixes when it
 * calls this constructor.
 */
package com.zenvivex.laligafantasy.business.model.errors

import com.zenvivex.laligafantasy.business.model.enums.FantasyApiExceptions

open class FantasyApiException(var fantasyApiException: FantasyApiExceptions) : Throwable()
