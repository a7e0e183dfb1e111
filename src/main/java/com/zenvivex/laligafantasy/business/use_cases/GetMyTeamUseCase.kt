/*
 * Resolves the current league, then loads the user's team in that league from the repository using
 * the league's id and teamId.
 */
package com.zenvivex.laligafantasy.business.use_cases

import app.team2.TeamsRepository
import com.zenvivex.laligafantasy.business.model.entities.Team
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase
import io.reactivex.Single
import javax.inject.Inject

class GetMyTeamUseCase @Inject constructor(
        private val getCurrentLeagueUseCase: GetCurrentLeagueUseCase,
        private val teamsRepository: TeamsRepository) {

    /**
     * The repository is only called after the league Single succeeds; a league error ends the
     * chain without a team request.
     */
    fun execute(): Single<Team> =
            getCurrentLeagueUseCase
                    .execute()
                    .flatMap { currentLeague ->
                        teamsRepository.getTeam(currentLeague.id, currentLeague.teamId)
                    }
}
