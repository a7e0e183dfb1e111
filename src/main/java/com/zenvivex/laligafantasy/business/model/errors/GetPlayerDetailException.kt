/*
 * Empty Throwable subclass with no cause attached, so its origin is visible only in the stack
 * trace.
 */
package com.zenvivex.laligafantasy.business.model.errors

class GetPlayerDetailException : Throwable()
