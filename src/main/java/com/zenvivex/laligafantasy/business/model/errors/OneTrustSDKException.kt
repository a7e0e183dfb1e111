/*
 * Passes its constructor text to Throwable, so the message is exactly that text.
 */
package com.zenvivex.laligafantasy.business.model.errors

class OneTrustSDKException(message: String): Throwable(message)
