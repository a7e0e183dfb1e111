/*
 * Finds one of my player teams by id in the team emitted by GetMyTeamUseCase.
 */
package com.zenvivex.laligafantasy.business.use_cases

import com.zenvivex.laligafantasy.business.model.entities.PlayerTeam
import io.reactivex.Single
import javax.inject.Inject

class GetPlayerTeamByIdUseCase @Inject constructor(private val getMyTeamUseCase: GetMyTeamUseCase)  {
    fun execute(playerTeamId: String): Single<PlayerTeam?> {
        // If no entry matches, first throws NoSuchElementException and the Single errors.
        return getMyTeamUseCase.execute().map { myTeam ->
            myTeam.playerTeams?.first { item -> item.id == playerTeamId }
        }
    }
}
