/*
 * A Throwable that carries eventName, which defaults to blank when omitted.
 */
package com.zenvivex.laligafantasy.business.model.errors

class MaxTeamsForThisEventReachedException(val eventName: String = ""): Throwable()
