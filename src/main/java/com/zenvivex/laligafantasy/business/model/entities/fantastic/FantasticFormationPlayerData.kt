/*
 * Groups TorreMex lists by line and can flatten them in line order.
 */
package com.zenvivex.laligafantasy.business.model.entities.fantastic

import com.zenvivex.laligafantasy.business.model.entities.TorreMex

data class FantasticFormationPlayerData(
        var goalkeepers: List<TorreMex>,
        var defenders: List<TorreMex>,
        var midfielders: List<TorreMex>,
        var strikers: List<TorreMex>
) {

    /**
     * The order is goalkeepers, defenders, midfielders, strikers, and empty lines add nothing.
     */
    fun asList(): List<TorreMex> {
        return listOf(goalkeepers, defenders, midfielders, strikers).flatten()
    }

}
