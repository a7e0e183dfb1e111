/*
 * Compares a team's players per formation row with a new tactical formation: init builds
 * formationDifferences row by row, stopping at the shorter list, and haveConflicts reports whether
 * any row holds more players than the new formation allows.
 */
package com.zenvivex.laligafantasy.business.model.entities.fantastic

data class FantasticTeamFormationChanges(
        val currentPlayersInFormation: List<Int>,
        val currentTacticalFormation: List<Int>,
        val newTacticalFormation: List<Int>) {

    val formationDifferences: List<Int>

    init {
        val currentPlayersInFormationIterator = currentPlayersInFormation.iterator()
        val newTacticalFormationIterator = newTacticalFormation.iterator()
        formationDifferences = currentPlayersInFormation.mapIndexedNotNull { index, player ->
            if (currentPlayersInFormationIterator.hasNext() && newTacticalFormationIterator.hasNext()) {
                // Example: players [4,4,2] against formation [5,3,2] give [-1,1,0], so the second
                // row is over by one.
                val playersCompared = currentPlayersInFormationIterator.next() - newTacticalFormationIterator.next()
                playersCompared
            } else null
        }
    }

    fun areTacticalFormationsTheSame(): Boolean {
        return currentTacticalFormation == newTacticalFormation
    }

    fun haveConflicts(): Boolean {
        formationDifferences.forEach {
            if (it > 0) {
                return true
            }
        }
        return false
    }
}
