/*
 * Creates a sponsor league from a sponsor id, then makes it the current league through
 * SetNewCurrentLeagueUseCase. A failure in either step ends the Single with an error, and the
 * final cast to FantasyLeague throws if the result is another type.
 */
package com.zenvivex.laligafantasy.business.use_cases

import app.league2.LeagueRepository2
import com.zenvivex.laligafantasy.business.model.entities.FantasyLeague
import com.zenvivex.laligafantasy.business.use_cases.current_league.SetNewCurrentLeagueUseCase
import io.reactivex.Single
import javax.inject.Inject

class JoinPublicLeagueUseCase @Inject constructor(
    private val fantasyLeaguesRepository: LeagueRepository2,
    private val setNewCurrentLeagueUseCase: SetNewCurrentLeagueUseCase
) {

    fun execute(sponsorId: String): Single<FantasyLeague> {
        return fantasyLeaguesRepository.createSponsorLeague(
            sponsorId = sponsorId
        ).flatMap { createdLeague ->
            setNewCurrentLeagueUseCase.execute(
                newLeague = createdLeague
            )
        }.map { league -> league as FantasyLeague }
    }
}
