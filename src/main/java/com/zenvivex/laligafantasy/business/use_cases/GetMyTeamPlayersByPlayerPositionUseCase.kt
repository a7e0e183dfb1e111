package com.zenvivex.laligafantasy.business.use_cases

import com.zenvivex.laligafantasy.business.model.entities.PlayerTeam
import com.zenvivex.laligafantasy.business.model.enums.PlayerPosition
import io.reactivex.Single
import javax.inject.Inject

class GetMyTeamPlayersByPlayerPositionUseCase @Inject constructor(
    private val getMyTeamSquadUseCase: GetMyTeamSquadUseCase
) {
    /**
     * Players with a null torreMex never match and are dropped; no match gives an empty list.
     */
    fun execute(playerPosition: PlayerPosition): Single<List<PlayerTeam>> =
        getMyTeamSquadUseCase.execute()
            .map { it.filter { playerTeam -> playerTeam.torreMex?.positionId == playerPosition.code } }
}
