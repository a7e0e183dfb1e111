/*
 * Archives a previous season's league by asking the league repository to delete it, emitting the
 * resulting OperationState.
 */
package com.zenvivex.laligafantasy.business.use_cases

import com.zenvivex.laligafantasy.business.model.enums.OperationState
import io.reactivex.Single
import javax.inject.Inject
import app.league5.LeagueRepository

class ArchiveLastSeasonLeagueUseCase @Inject constructor(
    private val solleRioRepository: LeagueRepository,
) {
    fun execute(lastSeasonLeagueId: String): Single<OperationState> = solleRioRepository.deleteLeague(lastSeasonLeagueId)
}
