/*
 * Open Throwable that passes its constructor String through as the detail message.
 */
package com.zenvivex.laligafantasy.business.model.errors

open class FantasyAppConfigParsingException(message: String) : Throwable(message)
