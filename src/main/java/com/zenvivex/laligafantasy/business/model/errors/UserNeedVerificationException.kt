/*
 * A bare Throwable with no message or data beyond its class.
 */
package com.zenvivex.laligafantasy.business.model.errors

class UserNeedVerificationException: Throwable()
