/*
 * Bare Throwable subclass with no message, identified only by its type.
 */
package com.zenvivex.laligafantasy.business.model.errors

class EmptyFantasticLineupException : Throwable()
