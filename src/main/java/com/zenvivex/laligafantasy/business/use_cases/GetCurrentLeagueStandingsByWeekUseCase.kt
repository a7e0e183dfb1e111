/*
 * Fetches one week's ranking for the current league. The current league id is resolved first and
 * then passed, together with the week number, to RankingRepository.getWeekRanking.
 */
package com.zenvivex.laligafantasy.business.use_cases

import com.zenvivex.laligafantasy.business.model.entities.FantasyRanking
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueIdUseCase
import io.reactivex.Single
import javax.inject.Inject
import app.ranking.RankingRepository

class GetCurrentLeagueStandingsByWeekUseCase @Inject constructor(
    private val getCurrentLeagueIdUseCase: GetCurrentLeagueIdUseCase,
    private val leagueRankingRepository: RankingRepository
) {
    /**
     * If the id lookup fails, flatMap never calls the repository, and that error reaches the
     * caller.
     */
    fun execute(weekNumber: Int): Single<List<FantasyRanking>> =
        getCurrentLeagueIdUseCase.execute()
            .flatMap { currentLeagueId ->
                leagueRankingRepository.getWeekRanking(currentLeagueId, weekNumber)
            }
}
