/*
 * Throwable whose String argument becomes the detail message, not a chained cause.
 */
package com.zenvivex.laligafantasy.business.model.errors

class LogoutException(cause: String) : Throwable(cause)
