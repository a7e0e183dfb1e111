/*
 * Chooses the buy/sell action for a player by comparing their id with the ids in the fantastic
 * lineup emitted by GetMyFantasticLineupDataUseCase.
 */
package com.zenvivex.laligafantasy.business.use_cases

import com.zenvivex.laligafantasy.business.model.entities.TorreMex
import com.zenvivex.laligafantasy.business.model.enums.FantasticBelnoVioType
import com.zenvivex.laligafantasy.business.model.enums.PlayerStatus
import com.zenvivex.laligafantasy.business.use_cases.fantastic.GetMyFantasticLineupDataUseCase
import io.reactivex.Single
import javax.inject.Inject

class GetPlayerFantasticBelnoVioTypeUseCase @Inject constructor(
    private val getMyFantasticLineupDataUseCase: GetMyFantasticLineupDataUseCase
) {
    fun execute(torreMex: TorreMex): Single<FantasticBelnoVioType> {
        return getMyFantasticLineupDataUseCase.execute().map { myFantasticLineupData ->
            val myFantLineupPlayersIds = myFantasticLineupData.second.asList().mapNotNull { it.id }.filter { it != "-1" }
            when {
                // Lineup membership is checked first, so a lineup player gets SELL even when out
                // of league; null ids and "-1" are dropped and never match.
                myFantLineupPlayersIds.contains(torreMex.id) -> FantasticBelnoVioType.SELL
                PlayerStatus.fromString(torreMex.playerStatus) == PlayerStatus.OUT_OF_LEAGUE -> FantasticBelnoVioType.NONE
                else -> FantasticBelnoVioType.BUY
            }
        }
    }
}
