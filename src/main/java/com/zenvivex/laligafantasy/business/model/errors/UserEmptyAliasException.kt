/*
 * A Throwable whose message is exactly the string passed to its constructor.
 */
package com.zenvivex.laligafantasy.business.model.errors

class UserEmptyAliasException(message: String): Throwable(message)
