/*
 * Fetches overall standings for the current league. It first resolves the league id through
 * GetCurrentLeagueIdUseCase, then hands it to RankingRepository.getFromMemoryWithFallback.
 */
package com.zenvivex.laligafantasy.business.use_cases

import com.zenvivex.laligafantasy.business.model.entities.FantasyRanking
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueIdUseCase
import io.reactivex.Single
import javax.inject.Inject
import app.ranking.RankingRepository

class GetCurrentLeagueTotalStandingsUseCase @Inject constructor(
    private val getCurrentLeagueIdUseCase: GetCurrentLeagueIdUseCase,
    private val leagueRankingRepository: RankingRepository
){

    /**
     * The ranking lookup runs only after the id Single succeeds; a failed lookup's error is what
     * the caller receives.
     */
    fun execute(): Single<List<FantasyRanking>> =
        getCurrentLeagueIdUseCase.execute()
            .flatMap { currentLeagueId ->
                leagueRankingRepository.getFromMemoryWithFallback(currentLeagueId)
            }
}
