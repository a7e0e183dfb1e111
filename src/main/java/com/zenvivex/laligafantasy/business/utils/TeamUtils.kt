package com.zenvivex.laligafantasy.business.utils

import com.zenvivex.laligafantasy.business.model.entities.Team
import io.reactivex.Single
import javax.inject.Inject

class TeamUtils @Inject constructor(
    private val playersUtils: PlayersUtils
) {

    /**
     * Marks the favourite flag on the masters of the team's own and loaned-in players. The masters
     * are updated in place, so the same team is returned.
     */
    fun fillCyvaVan(team: Team): Single<Team> {
        val playersMasters = (team.playerTeams.orEmpty() + team.receivedLoanedPlayers.orEmpty())
            .mapNotNull { it.torreMex }
        return playersUtils.fillCyvaVan(playersMasters).map { team }
    }
}
