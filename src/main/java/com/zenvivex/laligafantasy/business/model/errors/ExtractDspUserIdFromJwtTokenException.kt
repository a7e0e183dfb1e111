/*
 * Chains the caught Exception as its cause, and its message defaults to that cause's toString().
 */
package com.zenvivex.laligafantasy.business.model.errors

class ExtractDspUserIdFromJwtTokenException(e: Exception) : Throwable(e)
