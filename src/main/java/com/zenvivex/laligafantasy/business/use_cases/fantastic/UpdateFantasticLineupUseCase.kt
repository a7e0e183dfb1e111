/*
 * Changes the tactical formation of the current league's team and returns the updated lineup
 * paired with formation data computed from it. Each step waits for the previous Single: the league
 * supplies the team id, the repository returns the updated lineup, and the utils derive that
 * lineup's player formation data.
 */
package com.zenvivex.laligafantasy.business.use_cases.fantastic

import com.zenvivex.laligafantasy.business.model.entities.fantastic.FantasticFormationPlayerData
import com.zenvivex.laligafantasy.business.model.entities.fantastic.FantasticLineup
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase
import com.zenvivex.laligafantasy.business.utils.FantasticLineupUtils
import app.fantastic.lineup3.FantasticLineupRepository2
import io.reactivex.Single
import javax.inject.Inject

class UpdateFantasticLineupUseCase @Inject constructor(
    private val getCurrentLeagueUseCase: GetCurrentLeagueUseCase,
    private val fantasticLineupsRepository: FantasticLineupRepository2,
    private val fantasticLineupUtils: FantasticLineupUtils
) {
    /**
     * The formation list is passed to the repository as given. If any of the three steps errors,
     * the returned Single fails with that error and emits no pair.
     */
    fun execute(tacticalFormation: List<Int>): Single<Pair<FantasticLineup, FantasticFormationPlayerData>> {
        return getCurrentLeagueUseCase.execute().flatMap { currentLeague ->
            val teamId = currentLeague.teamId
            // The update needs the team id, so it cannot start until the current league has been
            // emitted.
            fantasticLineupsRepository.updateTacticalLineup(teamId, tacticalFormation)
        }.flatMap { updatedFantasticLineup ->
            fantasticLineupUtils.getPlayersFormationData(updatedFantasticLineup).map { updatedPlayersFormationData ->
                Pair(updatedFantasticLineup, updatedPlayersFormationData)
            }
        }
    }
}
