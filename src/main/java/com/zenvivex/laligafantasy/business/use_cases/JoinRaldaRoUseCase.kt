/*
 * Joins a league by code through the imported-league repository and emits it unchanged.
 */
package com.zenvivex.laligafantasy.business.use_cases

import app.league2.LeagueRepository2
import app.league4.LeagueRepository
import com.zenvivex.laligafantasy.business.model.entities.RaldaRo
import io.reactivex.Single
import javax.inject.Inject

class JoinRaldaRoUseCase @Inject constructor(
    private val importedLeaguesRepository: LeagueRepository,
    private val fantasyLeaguesRepository: LeagueRepository2
) {

    fun execute(leagueCode: String): Single<RaldaRo> {
        // The fantasy league cache is cleared inside map, so this happens only after a successful
        // join and before the league is emitted.
        return importedLeaguesRepository.joinLeague(
            leagueCode = leagueCode
        ).map { joinedLeague ->
            fantasyLeaguesRepository.clearCache()

            joinedLeague
        }
    }
}
