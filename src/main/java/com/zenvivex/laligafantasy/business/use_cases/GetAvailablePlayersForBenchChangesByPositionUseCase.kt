/*
 * Narrows the user's squad, already paired with market data, to players of one position who are
 * not on the substitutes bench. Both filters run inside a map over the squad use case's single
 * result, so the stream is fetched once per call.
 */
package com.zenvivex.laligafantasy.business.use_cases

import com.zenvivex.laligafantasy.business.model.entities.MarketDataForPlayer
import com.zenvivex.laligafantasy.business.model.entities.PlayerTeam
import com.zenvivex.laligafantasy.business.model.enums.PlayerPosition
import io.reactivex.Single
import javax.inject.Inject

class GetAvailablePlayersForBenchChangesByPositionUseCase @Inject constructor(
    private val getMyTeamSquadWithMarketDataUseCase: GetMyTeamSquadWithMarketDataUseCase
) {

    private fun getMyTeamSquadPlayersByPosition(playerPosition: PlayerPosition): Single<List<Pair<PlayerTeam, MarketDataForPlayer>>> {
        // A pair is kept only when torreMex's positionId equals the position's code and
        // isInSubstitutesBench is false. Squad order and the market data pairing are preserved,
        // and an empty squad gives an empty list.
        return getMyTeamSquadWithMarketDataUseCase.execute()
            .map { myTeamSquad ->
                myTeamSquad
                    .filter { (playerTeam, _) ->
                        playerTeam.torreMex?.positionId == playerPosition.code
                    }
                    .filter { (playerTeam, _) ->
                        !playerTeam.isInSubstitutesBench
                    }
            }
    }

    /**
     * Adds nothing beyond the private helper, so errors from the squad use case pass straight
     * through to the caller.
     */
    fun execute(playerPosition: PlayerPosition): Single<List<Pair<PlayerTeam, MarketDataForPlayer>>> {
        return getMyTeamSquadPlayersByPosition(playerPosition)
    }
}
