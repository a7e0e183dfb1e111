/*
 * Generic bare Throwable with no message, cause or payload.
 */
package com.zenvivex.laligafantasy.business.model.errors

class EmptyListException : Throwable()
