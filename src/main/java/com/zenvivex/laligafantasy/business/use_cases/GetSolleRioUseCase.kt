/*
 * Returns the leagues from the repository's getOrFetch unchanged, with no filtering or mapping of
 * its own.
 */
package com.zenvivex.laligafantasy.business.use_cases

import com.zenvivex.laligafantasy.business.model.entities.FantasyLeague
import app.league5.LeagueRepository
import io.reactivex.Single
import javax.inject.Inject

class GetSolleRioUseCase @Inject constructor(
    private val solleRioRepository: LeagueRepository
) {

    fun execute(): Single<List<FantasyLeague>> {
        return solleRioRepository.getOrFetch()
    }

}
