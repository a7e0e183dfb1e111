/*
 * Looks up the current league, then fetches the lineup for that league's teamId.
 */
package com.zenvivex.laligafantasy.business.use_cases

import com.zenvivex.laligafantasy.business.model.entities.Lineup
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase
import io.reactivex.Single
import lineup.LineupRepository2
import javax.inject.Inject

class GetMyLineupUseCase @Inject constructor(
    private val myLineupRepository: LineupRepository2,
    private val getCurrentLeagueUseCase: GetCurrentLeagueUseCase
) {
    /**
     * flatMap starts the lineup fetch only after the league lookup succeeds, and an error from
     * either step fails the returned Single.
     */
    fun execute(): Single<Lineup> =
        getCurrentLeagueUseCase.execute()
            .flatMap { myLineupRepository.getLineup(it.teamId) }
}
