/*
 * Passes a team id straight to TeamRepository and returns its Single of Team, with no league
 * context involved.
 */
package com.zenvivex.laligafantasy.business.use_cases

import app.team2.TeamRepository
import com.zenvivex.laligafantasy.business.model.entities.Team
import io.reactivex.Single
import javax.inject.Inject

class GetATeamWithoutLeagueContextUseCase @Inject constructor(
    private val teamsRepository: TeamRepository,
) {

    fun execute(teamId: String): Single<Team> = teamsRepository.getTeam(teamId)

}
