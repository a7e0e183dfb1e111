/*
 * Pairs a feature's EnablingState with an optional player state, value and time left, each null
 * unless supplied.
 */
package com.zenvivex.laligafantasy.business.model

import com.zenvivex.laligafantasy.business.model.entities.MarketDataForPlayer
import com.zenvivex.laligafantasy.business.model.enums.EnablingState

class PrivoRaData(
    val featureState: EnablingState,
    val playerState: MarketDataForPlayer.PrivoRaStateForPlayer? = null,
    val value: Int? = null,
    val timeLeft: Long? = null,
)
