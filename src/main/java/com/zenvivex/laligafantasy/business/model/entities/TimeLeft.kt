/*
 * Pairs a possibly missing remaining time with the moment it was computed.
 */
package com.zenvivex.laligafantasy.business.model.entities

data class TimeLeft(val timeLeft: Long?, val whenWasTimeLeftCalculated: Long)
