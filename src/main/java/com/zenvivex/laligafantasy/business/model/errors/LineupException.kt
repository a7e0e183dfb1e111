/*
 * Generic bare Throwable with neither a message nor a cause.
 */
package com.zenvivex.laligafantasy.business.model.errors

class LineupException : Throwable()
