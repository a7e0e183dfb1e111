/*
 * Bare Throwable subclass with no message, cause or extra state.
 */
package com.zenvivex.laligafantasy.business.model.errors

class CheckVersionException : Throwable()
