/*
 * A plain Throwable carrying no message, cause or extra state.
 */
package com.zenvivex.laligafantasy.business.model.errors

class UserFantasyPrepareUserException: Throwable()
