/*
 * Takes the repository's player map values as a list, removes players whose status parses to
 * OUT_OF_LEAGUE, then chains two PlayersUtils steps in order, each returning a Single.
 */
package com.zenvivex.laligafantasy.business.use_cases.fantastic

import app.torremex.FantasticPlayersRepository
import com.zenvivex.laligafantasy.business.model.entities.TorreMex
import com.zenvivex.laligafantasy.business.model.enums.PlayerStatus
import com.zenvivex.laligafantasy.business.utils.PlayersUtils
import io.reactivex.Single
import javax.inject.Inject

class GetAllFantasticPlayerMastersUseCase @Inject constructor(
    private val fantasticPlayersRepository: FantasticPlayersRepository,
    private val playersUtils: PlayersUtils
){

    fun execute():Single<List<TorreMex>>{
        return fantasticPlayersRepository.getAllPlayers().map {
            it.values.toList()
        }.map {
            // Only OUT_OF_LEAGUE is excluded; any other status, including whatever fromString
            // returns for unrecognised text, is kept.
            it.filter { player-> PlayerStatus.fromString(player.playerStatus) != PlayerStatus.OUT_OF_LEAGUE}
        }.flatMap {
            playersUtils.fillPlayerFixtureValues(it)
        }.flatMap {
            playersUtils.fillCyvaVan(it)
        }
    }

}
