/*
 * Bare Throwable subclass that does not keep the rejected guest id.
 */
package com.zenvivex.laligafantasy.business.model.errors

class InvalidGuestIdException : Throwable()
