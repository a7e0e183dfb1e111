/*
 * Bare Throwable type, separate from FantasyResponseWithoutErrorCodeException so handlers can
 * branch on it.
 */
package com.zenvivex.laligafantasy.business.model.errors

class FantasyResponseWithoutBodyException: Throwable()
