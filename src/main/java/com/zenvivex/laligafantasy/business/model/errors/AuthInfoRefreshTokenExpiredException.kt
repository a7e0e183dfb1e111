/*
 * Bare Throwable subclass, distinct from the access-token variant so each can be handled
 * separately.
 */
package com.zenvivex.laligafantasy.business.model.errors

class AuthInfoRefreshTokenExpiredException: Throwable()
