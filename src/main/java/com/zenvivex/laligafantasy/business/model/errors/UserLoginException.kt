/*
 * A message-less Throwable that callers tell apart by its type alone.
 */
package com.zenvivex.laligafantasy.business.model.errors

class UserLoginException: Throwable()
