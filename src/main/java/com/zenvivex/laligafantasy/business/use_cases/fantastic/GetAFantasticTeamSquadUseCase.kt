/*
 * Fetches one team's lineup, derives formation data from it through the utils, and emits the
 * occupied slots as one list inside a single Single.
 */
package com.zenvivex.laligafantasy.business.use_cases.fantastic

import app.fantastic.lineup3.FantasticLineupRepository2
import com.zenvivex.laligafantasy.business.model.entities.TorreMex
import com.zenvivex.laligafantasy.business.utils.FantasticLineupUtils
import io.reactivex.Single
import javax.inject.Inject

class GetAFantasticTeamSquadUseCase @Inject constructor(
    private val fantasticLineupsRepository: FantasticLineupRepository2,
    private val fantasticLineupUtils: FantasticLineupUtils
){
    fun execute(fantasticTeamId:String):Single<List<TorreMex>>{
        return fantasticLineupsRepository.fetchLineup(fantasticTeamId).flatMap { fantasticLineup->
            fantasticLineupUtils.getPlayersFormationData(fantasticLineup).map { playersFormation->
                playersFormation.asList().filter { it.id != null }.sortedBy { it.positionId }
            }
        }
    }
}
