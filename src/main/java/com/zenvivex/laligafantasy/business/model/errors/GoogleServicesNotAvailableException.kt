/*
 * Bare Throwable subtype without a message, cause or extra fields.
 */
package com.zenvivex.laligafantasy.business.model.errors

class GoogleServicesNotAvailableException : Throwable()
