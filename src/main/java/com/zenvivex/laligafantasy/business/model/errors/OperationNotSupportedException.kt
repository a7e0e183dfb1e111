/*
 * An Exception rather than a bare Throwable, with the given reason as its message.
 */
package com.zenvivex.laligafantasy.business.model.errors

class OperationNotSupportedException(reason: String): Exception(reason)
