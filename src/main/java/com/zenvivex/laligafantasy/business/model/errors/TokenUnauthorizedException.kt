/*
 * A message-less Throwable; handlers must match on its class to react.
 */
package com.zenvivex.laligafantasy.business.model.errors

class TokenUnauthorizedException: Throwable()
