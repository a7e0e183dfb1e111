/*
 * Pairs a PlayerCardView with a position flag that defaults to enabled.
 */
package com.zenvivex.laligafantasy.business.model.entities

import app.fantasy.ui.PlayerCardView

class BenchPlayerViewData(
    val playerCard: PlayerCardView,
    val isPositionEnabled: Boolean = true
)
