/*
 * A bare Throwable with no message; handlers can match only its class.
 */
package com.zenvivex.laligafantasy.business.model.errors

class UserFantasyPrepareUserByEmailException: Throwable()
