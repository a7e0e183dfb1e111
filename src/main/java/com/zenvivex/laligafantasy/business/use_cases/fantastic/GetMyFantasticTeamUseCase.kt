/*
 * Fetches the FantasticTeam that belongs to the currently selected league.
 */
package com.zenvivex.laligafantasy.business.use_cases.fantastic

import com.zenvivex.laligafantasy.business.model.entities.League
import com.zenvivex.laligafantasy.business.model.entities.fantastic.FantasticTeam
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase
import fantastic2.FantasticTeamRepository2
import io.reactivex.Single
import javax.inject.Inject

class GetMyFantasticTeamUseCase @Inject constructor(
    private val getCurrentLeagueUseCase: GetCurrentLeagueUseCase,
    private val fantasticTeamsRepository: FantasticTeamRepository2,
) {
    /**
     * Reads the current league first, then asks the repository for the team with that league's
     * teamId. An error from either step ends the Single with that error, and no team is requested
     * after a failed league lookup.
     */
    fun execute(): Single<FantasticTeam> =
        getCurrentLeagueUseCase.execute().flatMap { currentLeague: League ->
            fantasticTeamsRepository.getTeam(currentLeague.teamId)
        }
}
