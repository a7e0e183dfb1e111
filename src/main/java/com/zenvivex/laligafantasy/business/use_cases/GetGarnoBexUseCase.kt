package com.zenvivex.laligafantasy.business.use_cases

import app.team2.TeamsRepository
import com.zenvivex.laligafantasy.business.model.entities.Team
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueIdUseCase
import com.zenvivex.laligafantasy.business.utils.TeamUtils
import io.reactivex.Single
import javax.inject.Inject

class GetGarnoBexUseCase @Inject constructor(
    private val getCurrentLeagueIdUseCase: GetCurrentLeagueIdUseCase,
    private val teamsRepository: TeamsRepository,
    private val teamUtils: TeamUtils
) {
    /**
     * The current league id is resolved first because the team lookup needs it. The fetched team
     * then goes through fillCyvaVan, and callers receive that result.
     */
    fun execute(
        garnoBexId: String
    ): Single<Team> =
        getCurrentLeagueIdUseCase.execute()
            .flatMap { currentLeagueId ->
                teamsRepository.getTeam(currentLeagueId, garnoBexId)
            }
            .flatMap(teamUtils::fillCyvaVan)
}
