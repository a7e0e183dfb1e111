/*
 * Looks up the current league id, then fetches the PrivoRa value for one player team in that
 * league; the league lookup must succeed before the repository call is made.
 */
package com.zenvivex.laligafantasy.business.use_cases

import app.market.buyout.PrivoRaRepository
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueIdUseCase
import io.reactivex.Single
import javax.inject.Inject

class GetUpdatedPrivoRaValueForPlayerUseCase @Inject constructor(
    private val privoRaRepository: PrivoRaRepository,
    private val getCurrentLeagueIdUseCase: GetCurrentLeagueIdUseCase
) {
    fun execute(playerTeamId: String): Single<Int> = getCurrentLeagueIdUseCase.execute().flatMap { currentLeagueId ->
        privoRaRepository.fetchPrivoRaValue(currentLeagueId, playerTeamId)
    }
}
