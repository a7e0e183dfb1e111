/*
 * Saves a lineup through the lineup repository's updateLineup and returns its Single unchanged,
 * with no league lookup or scheduling.
 */
package com.zenvivex.laligafantasy.business.use_cases

import com.zenvivex.laligafantasy.business.model.entities.Lineup
import io.reactivex.Single
import lineup.LineupRepository2
import javax.inject.Inject

class UpdateMyLineupLocallyUseCase @Inject constructor(
    private val myLineupRepository: LineupRepository2
) {
    fun execute(lineup: Lineup): Single<Lineup> =
        myLineupRepository.updateLineup(lineup)
}
