/*
 * Reports whether the user is admin of the current league's team.
 */
package com.zenvivex.laligafantasy.business.use_cases

import com.zenvivex.laligafantasy.business.model.entities.FantasyLeague
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase
import io.reactivex.Single
import javax.inject.Inject

class IsLeagueAdminUserUseCase @Inject constructor(
    private val getCurrentLeagueUseCase: GetCurrentLeagueUseCase
) {

    fun execute(): Single<Boolean> {
        // A league that is not a FantasyLeague, or has no team, maps to false; errors from the
        // league lookup still propagate.
        return getCurrentLeagueUseCase.execute()
            .map { league ->
                (league as? FantasyLeague)?.team?.isAdmin == true
            }
    }
}
