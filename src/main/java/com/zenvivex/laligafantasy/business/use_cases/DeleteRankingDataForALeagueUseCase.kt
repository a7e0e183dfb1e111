/*
 * Deletes the stored ranking data for the given league id by handing it straight to the league
 * ranking repository and passing on its Boolean result.
 */
package com.zenvivex.laligafantasy.business.use_cases

import io.reactivex.Single
import javax.inject.Inject
import app.ranking.LeagueRankingRepository

class DeleteRankingDataForALeagueUseCase @Inject constructor(
    private val leagueRankingRepository: LeagueRankingRepository
) {

    fun execute(leagueId: String): Single<Boolean> {
        return leagueRankingRepository.deleteRankingData(leagueId)
    }
}
