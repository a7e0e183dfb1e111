/*
 * Buys a market player into the user's fantasy lineup, but only when the player's position line
 * still has room. execute loads the user's lineup data and compares lined-up counts per line with
 * the tactical formation. buyPlayer then fetches the current league, loads the market lineup for
 * that team and player, saves it, and clears the team cache before emitting the saved lineup. A
 * missing position or player id, or a full line, ends the Single with an error instead of a
 * lineup.
 */
package com.zenvivex.laligafantasy.business.use_cases.fantastic

import com.zenvivex.laligafantasy.business.model.entities.TorreMex
import com.zenvivex.laligafantasy.business.model.entities.fantastic.FantasticFormation
import com.zenvivex.laligafantasy.business.model.entities.fantastic.FantasticLineup
import com.zenvivex.laligafantasy.business.model.enums.PlayerPosition
import com.zenvivex.laligafantasy.business.model.errors.FantasyElementNotFoundException
import com.zenvivex.laligafantasy.business.model.errors.PositionIsFullException
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase
import io.reactivex.Single
import javax.inject.Inject
import app.fantastic.lineup3.FantasticLineupRepository2
import fantasy.lineup.FantasticLineupDataSource
import fantastic2.FantasticTeamRepository2

class BuyFantasticPlayerUseCase @Inject constructor(
    private val getCurrentLeagueUseCase: GetCurrentLeagueUseCase,
    private val fantasticMarketRepository: FantasticLineupDataSource,
    private val getMyFantasticLineupDataUseCase: GetMyFantasticLineupDataUseCase,
    private val fantasticLineupsRepository: FantasticLineupRepository2,
    private val fantasticTeamsRepository: FantasticTeamRepository2,
) {

    // A line is full once its lined-up count reaches the count set by the tactical formation.
    private fun isPositionLineFull(
        playerPositionId: Int, fantasticFormation: FantasticFormation
    ): Boolean {
        // Both pairs are unpacked in the order goalkeepers, defenders, midfielders, strikers. For
        // example, with formation (1, 4, 4, 2) and lined-up (1, 4, 3, 2), a defender gives 4 == 4,
        // so the line is full, while a midfielder gives 3 != 4, so it is not.
        val (goalkeepers, defenders, midFielders, strikers) = fantasticFormation.getNumberOfLinedUpPlayersByLine()
        val (formationGoalkeepers, formationDefenders, formationMidfielders, formationStrikers) = fantasticFormation.getTacticalFormation()
        return when (playerPositionId) {
            PlayerPosition.GOALKEEPER.code -> goalkeepers == formationGoalkeepers
            PlayerPosition.DEFENDER.code -> defenders == formationDefenders
            PlayerPosition.MIDFIELDER.code -> midFielders == formationMidfielders
            PlayerPosition.STRIKER.code -> strikers == formationStrikers
            else -> throw (Exception("${this.javaClass.simpleName} - execute(PlayerPositionId: $playerPositionId, fantasticFormation:$fantasticFormation)"))
        }
    }


    fun execute(torreMex: TorreMex): Single<FantasticLineup> {
        return getMyFantasticLineupDataUseCase
            .execute()
            .flatMap {
                // Only the first part of the pair is used, and its formation drives the fullness
                // check.
                val (allLineups, _) = it

                // A null positionId skips the let and reaches the elvis throw, and buyPlayer
                // always returns a Single, so the elvis fires only on a missing position.
                torreMex.positionId
                    ?.toInt()
                    ?.let { playerPositionId ->
                        if (isPositionLineFull(playerPositionId, allLineups.formation)) {
                            // This is thrown inside the flatMap mapper, so RxJava delivers it as
                            // an error of the returned Single rather than to the caller of
                            // execute.
                            throw (PositionIsFullException("${this.javaClass.simpleName} - execute(PlayerPositionId: $playerPositionId)"))
                        }

                        // The purchase chain is built only after the line check passes.
                        buyPlayer(torreMex)

                    } ?: throw (FantasyElementNotFoundException("${this.javaClass.simpleName} - execute(TorreMex: ${torreMex.id})"))
            }
    }

    private fun buyPlayer(torreMex: TorreMex): Single<FantasticLineup> {
        // Each step waits for the one before: the save starts after the market load, and
        // clearCache starts after the save. The lineup returned by saveLineup is re-emitted after
        // the cache is cleared. A null torreMex.id throws FantasyElementNotFoundException inside
        // this flatMap.
        return getCurrentLeagueUseCase.execute()
            .flatMap { currentLeague ->
                torreMex.id?.let { playerId ->
                    fantasticMarketRepository
                        .loadMarketLineup(fantasticTeamId = currentLeague.teamId, torreMexId = playerId)
                        .flatMap { fantasticLineup ->
                            fantasticLineupsRepository
                                .saveLineup(fantasticTeamId = currentLeague.teamId, lineup = fantasticLineup)
                        }.flatMap { fantasticLineup ->
                            fantasticTeamsRepository
                                .clearCache()
                                .map { fantasticLineup }
                        }
                } ?: throw (FantasyElementNotFoundException("${this.javaClass.simpleName} - buyPlayer(torreMex: ${torreMex.id})"))
            }
    }

}
