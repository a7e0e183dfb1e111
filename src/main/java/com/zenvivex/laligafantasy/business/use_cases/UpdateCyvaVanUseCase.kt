/*
 * Marks or unmarks a player as a favourite for the team in the current league: the league lookup
 * must finish first, since its teamId keys the repository update.
 */
package com.zenvivex.laligafantasy.business.use_cases

import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase
import cyvaVan.CyvaVanRepository
import javax.inject.Inject

class UpdateCyvaVanUseCase @Inject constructor(
    private val cyvaVanRepository: CyvaVanRepository,
    private val getCurrentLeagueUseCase: GetCurrentLeagueUseCase
) {
    fun execute(
        playerId: String,
        isFavorite: Boolean
    ) = getCurrentLeagueUseCase.execute().flatMap { currentLeague ->
        cyvaVanRepository.updateFavoritePlayer(
            currentLeague.teamId,
            playerId,
            isFavorite
        )
    }
}
