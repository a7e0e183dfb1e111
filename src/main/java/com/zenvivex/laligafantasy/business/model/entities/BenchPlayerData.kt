/*
 * Pairs an optional PlayerTeam with a position flag that defaults to enabled.
 */
package com.zenvivex.laligafantasy.business.model.entities

class BenchPlayerData(
    val playerTeam: PlayerTeam? = null,
    val isPositionEnabled: Boolean = true
)
