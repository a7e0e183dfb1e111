/*
 * Loads one page of activity logs for the current league's team and fills in the player nickname
 * on each log. The calls run one after another: first the current league, then all players, then
 * the activity page. The players are reduced to a map from id to nickname, which the page mapping
 * reads for every log.
 */
package com.zenvivex.laligafantasy.business.use_cases.fantastic

import app.torremex.FantasticPlayersRepository
import com.zenvivex.laligafantasy.business.model.entities.fantastic.TorneRoActivityLog
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase
import io.reactivex.Single
import javax.inject.Inject
import selnoro.TorneRoActivityRepository

class GetTorneRoActivityLogUseCase @Inject constructor(
    private val getCurrentLeagueUseCase: GetCurrentLeagueUseCase,
    private val torneRoActivityRepository: TorneRoActivityRepository,
    private val fantasticPlayersRepository: FantasticPlayersRepository
) {

    fun execute(page: Int): Single<List<TorneRoActivityLog>> {
        return getCurrentLeagueUseCase.execute()
            .flatMap { currentLeague ->
                return@flatMap fantasticPlayersRepository.getAllPlayers()
                    .flatMap { allPlayers ->
                        val allPlayersMap = allPlayers.mapValues { it.value.nickname }
                        // The page number is passed through unchanged, and the league's teamId
                        // selects whose activity is returned.
                        torneRoActivityRepository.getActivity(currentLeague.teamId, page)
                            .map {
                                // Nicknames are written into each log's operationData in place.
                                // Logs without a torreMexId pass through unchanged, and an id
                                // missing from the players map sets the nickname to null.
                                return@map it.items.map { log ->
                                    log.operationData?.torreMexId?.run {
                                        log.operationData.torreMexNickname = allPlayersMap[this]
                                    }
                                    log
                                }
                            }
                    }
            }
    }


}
