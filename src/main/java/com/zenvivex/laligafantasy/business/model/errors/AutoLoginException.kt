/*
 * Wraps the failing Throwable as its cause, and its message becomes cause.toString().
 */
package com.zenvivex.laligafantasy.business.model.errors

class AutoLoginException(cause: Throwable) : Throwable(cause)
