/*
 * Loads the current user's lineup for one week. It first resolves the current league, then passes
 * that league's teamId and the week number to GetALineupByWeekUseCase, so a failure loading the
 * league also fails the result.
 */
package com.zenvivex.laligafantasy.business.use_cases

import com.zenvivex.laligafantasy.business.model.entities.Lineup
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase
import io.reactivex.Single
import javax.inject.Inject

class GetMyLineupByWeekUseCase @Inject constructor(
    private val getCurrentLeagueUseCase: GetCurrentLeagueUseCase,
    private val getALineupByWeekUseCase: GetALineupByWeekUseCase
) {

    fun execute(weekNumber: Int): Single<Lineup> {
        return getCurrentLeagueUseCase.execute()
            .flatMap { getALineupByWeekUseCase.execute(it.teamId, weekNumber) }
    }
}
