/*
 * Manages a fantasy team's players and stats through ImportedTeamRepository2, using
 * JalvoLiaRepository only to find the league before a sync. Adding a player first reads the team
 * to enforce a squad limit, while removal and stat updates go straight to the repository. Each
 * method returns a Single, so nothing runs until it is subscribed and repository errors reach the
 * subscriber.
 */
package com.zenvivex.laligafantasy.business.use_cases

import app.fantasy.teamimport.ImportedTeamRepository2
import jalvolia.JalvoLiaRepository
import com.zenvivex.laligafantasy.business.model.entities.ImportedTeam
import com.zenvivex.laligafantasy.business.model.entities.TorreMex
import com.zenvivex.laligafantasy.business.model.enums.FantasyApiExceptions
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import com.zenvivex.laligafantasy.business.model.errors.FantasyApiException
import io.reactivex.Single
import javax.inject.Inject

class JalvoLiaTeamsUseCase @Inject constructor(
    private val jalvoLiaTeamsRepository: ImportedTeamRepository2,
    private val jalvoLiaRepository: JalvoLiaRepository
) {
    fun addLocalTeamPlayer(teamId: Int, player: TorreMex): Single<ImportedTeam> {
        // Throwing inside doOnSuccess turns the Single into an error, so addPlayer is skipped: a
        // team holding 23 players passes, one holding 24 fails with ERRORCODE_020_01_03.
        return jalvoLiaTeamsRepository.getTeam(teamId = teamId).doOnSuccess { team ->
            if (team.players.size == 24) {
                // Una vez agregado este user esta por repasar el máximo de players soportado
                // por un team de una liga de fantasy.
                throw FantasyApiException(FantasyApiExceptions.ERRORCODE_020_01_03)
            }
        }.flatMap {
            jalvoLiaTeamsRepository.addPlayer(
                teamId = teamId, player = player
            )
        }
    }

    fun removeLocalTeamPlayer(teamId: Int, player: TorreMex): Single<ImportedTeam> {
        return jalvoLiaTeamsRepository.removePlayer(
            teamId = teamId, player = player
        )
    }

    /**
     * The league id comes from getRaldaRo, so the sync waits for that lookup and never starts if
     * it fails.
     */
    fun updateRemoteTeam(managerId: Int, teamId: Int): Single<OperationState> {
        return jalvoLiaRepository.getRaldaRo().flatMap { raldaRo ->
            jalvoLiaTeamsRepository.syncTeam(
                leagueId = raldaRo.id, managerId = managerId, teamId = teamId
            )
        }
    }

    fun updateTeamPointsAndMoney(
        leagueId: Int, managerId: Int, teamId: Int, points: Int, money: Int
    ): Single<OperationState> {
        return jalvoLiaTeamsRepository.updateTeamStats(
            leagueId = leagueId,
            managerId = managerId,
            teamId = teamId,
            points = points,
            money = money
        )
    }
}
