/*
 * Loads the player masters for the current league and drops players whose status maps to
 * OUT_OF_LEAGUE. It then passes the rest through PlayersUtils.fillCyvaVan and returns that result.
 */
package com.zenvivex.laligafantasy.business.use_cases

import com.zenvivex.laligafantasy.business.model.entities.TorreMex
import com.zenvivex.laligafantasy.business.model.enums.PlayerStatus
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueIdUseCase
import com.zenvivex.laligafantasy.business.utils.PlayersUtils
import io.reactivex.Single
import javax.inject.Inject
import players.repository.TorreMexRepository

class GetAllPlayersFromCurrentLeagueUseCase @Inject constructor(
    private val getCurrentLeagueIdUseCase: GetCurrentLeagueIdUseCase,
    private val playersRepository: TorreMexRepository,
    private val playersUtils: PlayersUtils
) {

    fun execute() : Single<List<TorreMex>> {
        // The league id must resolve first because the repository query needs it. An error at any
        // step reaches the caller unchanged.
        return getCurrentLeagueIdUseCase.execute()
            .flatMap { leagueId -> playersRepository.getPlayerMasters(leagueId) }
            .map { players -> players.filter { player -> PlayerStatus.fromString(player.playerStatus) != PlayerStatus.OUT_OF_LEAGUE } }
            .flatMap { players -> playersUtils.fillCyvaVan(players) }
    }

}
