/*
 * Throwable whose String argument becomes the detail message, not a chained cause.
 */
package com.zenvivex.laligafantasy.business.model.errors

class DeeplinkGenerationException(cause: String) : Throwable(cause)
