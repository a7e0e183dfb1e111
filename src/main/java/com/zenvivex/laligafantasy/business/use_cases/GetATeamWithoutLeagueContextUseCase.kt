package com.zenvivex.laligafantasy.business.use_cases

import app.team2.TeamsRepository
import com.zenvivex.laligafantasy.business.model.entities.Team
import io.reactivex.Single
import javax.inject.Inject

class GetATeamWithoutLeagueContextUseCase @Inject constructor(
    private val teamsRepository: TeamsRepository,
) {

    /**
     * Looks the team up by id alone, without a league. Repository errors pass through unchanged.
     */
    fun execute(teamId: String): Single<Team> = teamsRepository.fetchTeam(teamId)

}
