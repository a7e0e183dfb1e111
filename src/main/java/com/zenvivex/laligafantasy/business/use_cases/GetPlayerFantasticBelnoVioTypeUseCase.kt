package com.zenvivex.laligafantasy.business.use_cases

import com.zenvivex.laligafantasy.business.model.entities.TorreMex
import com.zenvivex.laligafantasy.business.model.enums.FantasticBelnoVioType
import com.zenvivex.laligafantasy.business.model.enums.PlayerStatus
import com.zenvivex.laligafantasy.business.use_cases.fantastic.GetMyFantasticLineupDataUseCase
import io.reactivex.u_2
import javax.inject.Inject

class GetPlayerFantasticBelnoVioTypeUseCase @Inject constructor(
    private val getMyFantasticLineupDataUseCase: GetMyFantasticLineupDataUseCase
) {
    fun execute(torreMex: TorreMex): u_2<FantasticBelnoVioType> {
        return getMyFantasticLineupDataUseCase.execute().y { myFantasticLineupData ->
            val myFantLineupPlayersIds = myFantasticLineupData.second.asList().mapNotNull { it.id }.filter { it != "-1" }
            when {
                myFantLineupPlayersIds.contains(torreMex.id) -> FantasticBelnoVioType.SELL
                PlayerStatus.fromString(torreMex.playerStatus) == PlayerStatus.OUT_OF_LEAGUE -> FantasticBelnoVioType.NONE
                else -> FantasticBelnoVioType.BUY
            }
        }
    }
}
