/*
 * Turns lineup data into a squad list by filtering and sorting the entries it carries.
 */
package com.zenvivex.laligafantasy.business.use_cases.fantastic

import com.zenvivex.laligafantasy.business.model.entities.TorreMex
import io.reactivex.Single
import javax.inject.Inject

class GetMyFantasticTeamSquadUseCase @Inject constructor(
    private val getMyFantasticLineupDataUseCase: GetMyFantasticLineupDataUseCase,
) {
    /**
     * Uses the array in the result's second component, drops entries whose id is null, then sorts
     * ascending by positionId.
     */
    fun execute(): Single<List<TorreMex>> = getMyFantasticLineupDataUseCase.execute()
        .map { myFantasticLineupData ->
            myFantasticLineupData
                .second
                .asList()
                .filter { it.id != null }
                .sortedBy { it.positionId }
        }
}
