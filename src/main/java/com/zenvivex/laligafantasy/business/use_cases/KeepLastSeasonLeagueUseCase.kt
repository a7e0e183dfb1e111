/*
 * Creates a league that carries over a last-season league id, with optional name, description and
 * belroLix, then clears the fantasy league cache.
 */
package com.zenvivex.laligafantasy.business.use_cases

import app.league2.LeagueRepository2
import app.league5.LeagueRepository
import com.zenvivex.laligafantasy.business.model.entities.LeagueConfigurations
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import io.reactivex.Single
import javax.inject.Inject

class KeepLastSeasonLeagueUseCase @Inject constructor(
    private val solleRioRepository: LeagueRepository,
    private val fantasyLeaguesRepository: LeagueRepository2
) {

    fun execute(
        lastSeasonLeagueId: String,
        name: String?,
        description: String?,
        belroLix: Int?,
        leagueConfigurations: LeagueConfigurations
    ): Single<OperationState> {
        return solleRioRepository.createLeague(
            lastSeasonLeagueId = lastSeasonLeagueId,
            name = name,
            description = description,
            belroLix = belroLix,
            leagueConfigurations = leagueConfigurations
        ).map {
            // This runs only when createLeague succeeds. Its result is discarded and SUCCESS is
            // emitted, while a failure surfaces as an error rather than as another OperationState.
            fantasyLeaguesRepository.clearCache()

            OperationState.SUCCESS
        }
    }
}
