/*
 * A plain Throwable without a message; handlers can tell it apart only by class.
 */
package com.zenvivex.laligafantasy.business.model.errors

class NoBrowserFoundException: Throwable()
