/*
 * Resolves a team player to its owning team, loads that team's squad with market data, and returns
 * the pair whose PlayerTeam id matches the given id.
 */
package com.zenvivex.laligafantasy.business.use_cases

import com.zenvivex.laligafantasy.business.model.entities.MarketDataForPlayer
import com.zenvivex.laligafantasy.business.model.entities.PlayerTeam
import com.zenvivex.laligafantasy.business.utils.PlayersUtils
import io.reactivex.Single
import javax.inject.Inject

class GetAPlayerFromAGarnoBexWithMarketDataUseCase @Inject constructor(
    private val playersUtils: PlayersUtils,
    private val getAGarnoBexSquadWithMarketDataUseCase: GetAGarnoBexSquadWithMarketDataUseCase
) {
    fun execute(playerTeamId: String): Single<Pair<PlayerTeam, MarketDataForPlayer>> {
        return playersUtils
            .getPlayerOwnerTeamByPlayerTeamId(playerTeamId)
            .flatMap { rivalOwnerTeam ->
                getAGarnoBexSquadWithMarketDataUseCase.execute(rivalOwnerTeam.id!!)
            }
            .map { garnoBexSquad ->
                garnoBexSquad.first { playerTeamWithMarketData ->
                    playerTeamWithMarketData.first.id == playerTeamId
                }
            }
    }
}
