/*
 * Finds the squad players of one position who are not yet in the current lineup. Two streams, the
 * position-filtered squad with market data and the lined-up players of that position, are each
 * subscribed on the io scheduler and joined with zip. The result is the squad list minus any
 * player whose id appears in the lineup.
 */
package com.zenvivex.laligafantasy.business.use_cases

import schedulers.SchedulerProvider
import com.zenvivex.laligafantasy.business.model.entities.MarketDataForPlayer
import com.zenvivex.laligafantasy.business.model.entities.PlayerTeam
import com.zenvivex.laligafantasy.business.model.enums.PlayerPosition
import com.zenvivex.laligafantasy.business.utils.LineupUtils
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import javax.inject.Inject

class GetAvailablePlayersForLineupChangesByPositionUseCase @Inject constructor(
    private val getMyTeamSquadWithMarketDataUseCase: GetMyTeamSquadWithMarketDataUseCase,
    private val getMyLineupUseCase: GetMyLineupUseCase,
    private val lineupUtils: LineupUtils
) {

    /**
     * Chains the lineup fetch into LineupUtils, whose own Single supplies the lined-up players of
     * the position; an error in either step fails this Single.
     */
    private fun getAlreadyLinedUpPlayers(playerPosition: PlayerPosition): Single<List<PlayerTeam>> {
        return getMyLineupUseCase.execute().flatMap { myTeamLineup ->
            lineupUtils.getLinedUpPlayersByPosition(myTeamLineup, playerPosition)
        }
    }

    /**
     * Only the position filter applies here, so players on the substitutes bench stay in the list.
     */
    private fun getMyTeamSquadPlayersByPosition(playerPosition: PlayerPosition): Single<List<Pair<PlayerTeam, MarketDataForPlayer>>> {
        return getMyTeamSquadWithMarketDataUseCase.execute()
            .map { myTeamSquad ->
                myTeamSquad
                    .filter { (playerTeam, _) ->
                        playerTeam.torreMex?.positionId == playerPosition.code
                    }
            }
    }

    /**
     * zip emits only after both sources succeed and fails if either fails. Subscribing each on io
     * lets the two fetches run at the same time.
     */
    fun execute(playerPosition: PlayerPosition): Single<List<Pair<PlayerTeam, MarketDataForPlayer>>> {
        // Squad players of the position that are not lined up yet
        return Single.zip(
            getMyTeamSquadPlayersByPosition(playerPosition).subscribeOn(SchedulerProvider.io()),
            getAlreadyLinedUpPlayers(playerPosition).subscribeOn(SchedulerProvider.io()),
            BiFunction<List<Pair<PlayerTeam, MarketDataForPlayer>>, List<PlayerTeam>, List<Pair<PlayerTeam, MarketDataForPlayer>>> { myTeamSquad, alreadyLinedUp ->
                val alreadyLinedUpPlayerIds = alreadyLinedUp.associateBy { it.id }
                // The lined-up ids are keyed into a map so each check is a key lookup. For
                // example, squad ids 1, 2, 3 with lined-up id 2 leave players 1 and 3.
                myTeamSquad.filter { (playerTeam, _) ->
                    !alreadyLinedUpPlayerIds.containsKey(playerTeam.id)
                }
            }
        )
    }
}
