/*
 * Joins a private league by invite code, then makes the joined league the current one through
 * SetNewCurrentLeagueUseCase. The final map casts its result to FantasyLeague, and if it is
 * another type the cast throws and the Single errors.
 */
package com.zenvivex.laligafantasy.business.use_cases

import app.league2.LeagueRepository2
import com.zenvivex.laligafantasy.business.model.entities.FantasyLeague
import com.zenvivex.laligafantasy.business.use_cases.current_league.SetNewCurrentLeagueUseCase
import io.reactivex.Single
import javax.inject.Inject

class JoinPrivateLeagueUseCase @Inject constructor(
    private val fantasyLeaguesRepository: LeagueRepository2,
    private val setNewCurrentLeagueUseCase: SetNewCurrentLeagueUseCase
) {

    fun execute(inviteCode: String): Single<FantasyLeague> {
        return fantasyLeaguesRepository.joinLeagueByCode(
            code = inviteCode
        ).flatMap { createdLeague ->
            setNewCurrentLeagueUseCase.execute(
                newLeague = createdLeague
            )
        }.map { league -> league as FantasyLeague }
    }
}
