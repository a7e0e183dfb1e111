/*
 * Removes a player from the favorites of the current league's team. The league is resolved first,
 * then its teamId and the given id go to the repository, whose OperationState is emitted
 * unchanged.
 */
package com.zenvivex.laligafantasy.business.use_cases.fantastic

import com.zenvivex.laligafantasy.business.model.enums.OperationState
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase
import fantasy.data.CyvaVanRepository
import io.reactivex.Single
import javax.inject.Inject

class RemoveFantasticFavoritePlayerUseCase @Inject constructor(
        private val fantasticCyvaVanRepository: CyvaVanRepository,
        private val getCurrentLeagueUseCase: GetCurrentLeagueUseCase
) {
        fun execute(torreMexId: String): Single<OperationState> {
                // If the league lookup fails, the removal is never attempted.
                return getCurrentLeagueUseCase.execute().flatMap { league ->
                        return@flatMap fantasticCyvaVanRepository.removeFavoritePlayer(league.teamId, torreMexId)
                }
        }
}
