/*
 * Adds a favorite player to the current league's team. It first resolves the current league, then
 * passes that league's teamId and the given torreMexId to the repository, and returns the
 * resulting OperationState.
 */
package com.zenvivex.laligafantasy.business.use_cases.fantastic

import com.zenvivex.laligafantasy.business.model.entities.League
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase
import fantasy.data.CyvaVanRepository
import io.reactivex.Single
import javax.inject.Inject

class AddFantasticFavoritePlayerUseCase
@Inject constructor(
    private val fantasticCyvaVanRepository: CyvaVanRepository,
    private val getCurrentLeagueUseCase: GetCurrentLeagueUseCase,
) {
    fun execute(
        torreMexId: String
    ): Single<OperationState> {
        val currentLeagueSingle = getCurrentLeagueUseCase.execute()

        // flatMap orders the calls: the repository is reached only after the league Single
        // succeeds, and a league error skips the add and is emitted as is.
        return currentLeagueSingle
            .flatMap { currentLeague: League ->
                fantasticCyvaVanRepository.addFavoritePlayer(
                    fantasticTeamId = currentLeague.teamId,
                    torreMexId = torreMexId
                )
            }
    }
}
