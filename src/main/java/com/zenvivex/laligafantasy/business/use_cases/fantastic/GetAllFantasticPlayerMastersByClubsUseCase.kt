/*
 * Narrows the full player list from GetAllFantasticPlayerMastersUseCase to players whose club id
 * is in clubsIds.
 */
package com.zenvivex.laligafantasy.business.use_cases.fantastic

import com.zenvivex.laligafantasy.business.model.entities.TorreMex
import io.reactivex.Single
import javax.inject.Inject

class GetAllFantasticPlayerMastersByClubsUseCase @Inject constructor(
    private val getAllFantasticPlayerMastersUseCase: GetAllFantasticPlayerMastersUseCase
){
    fun execute(clubsIds:List<Int>):Single<List<TorreMex>>{
        return getAllFantasticPlayerMastersUseCase.execute().map { allPlayers->
            allPlayers.filter {
                // A player with no club or no club id gives null here, and clubsIds never holds
                // null, so that player is dropped.
                val clubId = it.club?.id?.toInt()
                clubsIds.contains(clubId)
            }
        }
    }
}
