/*
 * Bare Throwable type with no message, a sibling of FantasyResponseWithoutBodyException.
 */
package com.zenvivex.laligafantasy.business.model.errors

class FantasyResponseWithoutErrorCodeException: Throwable()
