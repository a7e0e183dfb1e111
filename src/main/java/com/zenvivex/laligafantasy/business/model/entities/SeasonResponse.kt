/*
 * Pairs the current and previous Season records in one immutable response.
 */
package com.zenvivex.laligafantasy.business.model.entities

data class SeasonResponse(
        val current: Season,
        val previous: Season
)
