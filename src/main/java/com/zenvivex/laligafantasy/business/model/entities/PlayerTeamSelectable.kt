/*
 * Wraps a PlayerTeam with a selection flag, taking identity from the wrapped player only, so
 * toggling selection keeps the same item while compareContentsTo still reports the change.
 */
package com.zenvivex.laligafantasy.business.model.entities

import com.zenvivex.laligafantasy.business.model.lists.RecyclerViewableSelectable

class PlayerTeamSelectable constructor(
    var playerTeam: PlayerTeam,
    isSelected: Boolean
) : RecyclerViewableSelectable<PlayerTeamSelectable>(isSelected) {
    override fun compareIdTo(other: PlayerTeamSelectable): Boolean {
        return playerTeam.compareIdTo(other.playerTeam)
    }

    override fun compareContentsTo(other: PlayerTeamSelectable): Boolean {
        val isContentsEqual = this.playerTeam.compareContentsTo(other.playerTeam)
                && this.isSelected == other.isSelected

        return isContentsEqual
    }

    override fun getCopy(): PlayerTeamSelectable {
        // Copies the player through its own getCopy and keeps the current flag.
        return PlayerTeamSelectable(playerTeam.getCopy(), isSelected)
    }
}
