/*
 * Bare Throwable subclass, kept separate from the refresh-token variant so handlers can branch on
 * type.
 */
package com.zenvivex.laligafantasy.business.model.errors

class AuthInfoAccessTokenExpiredException: Throwable()
