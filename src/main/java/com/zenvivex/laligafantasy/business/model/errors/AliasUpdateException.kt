/*
 * Bare Throwable subclass with no message or cause; callers can tell it apart only by its type.
 */
package com.zenvivex.laligafantasy.business.model.errors

class AliasUpdateException : Throwable()
